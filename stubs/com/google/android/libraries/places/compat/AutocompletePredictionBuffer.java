// Stand-in for com.google.android.libraries.places.compat.AutocompletePredictionBuffer (Places compat library).
package com.google.android.libraries.places.compat;

import com.google.android.libraries.places.compat.internal.zzik;
import com.google.android.libraries.places.compat.internal.zzil;

public class AutocompletePredictionBuffer extends zzik<AutocompletePrediction> {
    AutocompletePredictionBuffer(zzil<AutocompletePrediction> dataHolder) {
        super(dataHolder);
    }

    @Override
    public AutocompletePrediction get(int position) {
        return mDataHolder.zza(position);
    }
}
