/*
 * Wraps a Double list and keeps the caller's list itself, so later changes to it show through
 * getFeatures.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class MainFeatures {
    private ArrayList<Double> features;

    public MainFeatures(ArrayList<Double> features) {
        this.features = features;
    }

    public ArrayList<Double> getFeatures() {
        return features;
    }
}
