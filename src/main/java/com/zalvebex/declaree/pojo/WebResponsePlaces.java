/*
 * Holds a list of Origin named places; getOriginArrayList returns it, and nothing here sets it.
 */
package com.zalvebex.declaree.pojo;

import java.util.List;

public class WebResponsePlaces {
    private List<Origin> places;

    public List<Origin> getOriginArrayList() {
        return places;
    }
}
