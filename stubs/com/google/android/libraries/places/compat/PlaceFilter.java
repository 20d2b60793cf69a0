// Stand-in for com.google.android.libraries.places.compat.PlaceFilter: without restrictions every place matches (Places compat library).
package com.google.android.libraries.places.compat;

public final class PlaceFilter {
    public boolean matches(Place place) {
        return true;
    }
}
