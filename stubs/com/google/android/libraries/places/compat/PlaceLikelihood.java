// Stand-in for com.google.android.libraries.places.compat.PlaceLikelihood (Places compat library).
package com.google.android.libraries.places.compat;

/**
 * Only getPlace exists in this stub; the Places compat interface also has getLikelihood.
 */
public interface PlaceLikelihood {
    Place getPlace();
}
