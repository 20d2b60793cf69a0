// Stand-in for com.google.android.gms.maps.model.LatLngBounds (Play services maps).
package com.google.android.gms.maps.model;

/**
 * Empty in this stub, with none of the southwest and northeast corners that the Play services
 * class has.
 */
public final class LatLngBounds {
}
