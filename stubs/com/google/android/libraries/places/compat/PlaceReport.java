// Stand-in for com.google.android.libraries.places.compat.PlaceReport (Places compat library).
package com.google.android.libraries.places.compat;

public final class PlaceReport {
    private PlaceReport() {}
}
