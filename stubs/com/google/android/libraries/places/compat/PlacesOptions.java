// Stand-in for com.google.android.libraries.places.compat.PlacesOptions (Places compat library).
package com.google.android.libraries.places.compat;

public final class PlacesOptions {
    private PlacesOptions() {}
}
