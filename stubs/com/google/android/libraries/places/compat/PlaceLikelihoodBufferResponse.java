// Stand-in for com.google.android.libraries.places.compat.PlaceLikelihoodBufferResponse (Places compat library).
package com.google.android.libraries.places.compat;

import com.google.android.libraries.places.compat.internal.zzim;

public class PlaceLikelihoodBufferResponse extends zzim<PlaceLikelihood, PlaceLikelihoodBuffer> {
    PlaceLikelihoodBufferResponse(PlaceLikelihoodBuffer buffer) {
        super(buffer);
    }
}
