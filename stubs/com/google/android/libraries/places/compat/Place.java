// Stand-in for com.google.android.libraries.places.compat.Place (Places compat library).
package com.google.android.libraries.places.compat;

/**
 * Only getId exists in this stub; the Places compat Place also offers the name, address and
 * LatLng.
 */
public interface Place {
    String getId();
}
