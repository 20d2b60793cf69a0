// Stand-in for com.google.android.libraries.places.compat.PlaceLikelihoodBuffer (Places compat library).
package com.google.android.libraries.places.compat;

import android.os.Bundle;

import com.google.android.libraries.places.compat.internal.zzik;
import com.google.android.libraries.places.compat.internal.zzil;

public class PlaceLikelihoodBuffer extends zzik<PlaceLikelihood> {
    private static final String ATTRIBUTIONS_EXTRA_KEY = "com.google.android.gms.location.places.PlaceLikelihoodBuffer.ATTRIBUTIONS_EXTRA_KEY";

    PlaceLikelihoodBuffer(zzil<PlaceLikelihood> dataHolder) {
        super(dataHolder);
    }

    public static void writeAttributionsToBundle(Bundle outBundle, String attributions) {
        outBundle.putString(ATTRIBUTIONS_EXTRA_KEY, attributions);
    }

    @Override
    public PlaceLikelihood get(int position) {
        return mDataHolder.zza(position);
    }
}
