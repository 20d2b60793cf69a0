/*
 * Wraps a list of mileage rates; with no setter, it stays null unless deserialization fills it.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class MileageRateResponse {
    private ArrayList<MileageRates> mileagerates;

    public ArrayList<MileageRates> getMileagerates() {
        return mileagerates;
    }
}
