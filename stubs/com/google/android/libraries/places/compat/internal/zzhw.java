// Stand-in for the Places compat library internals (obfuscated zzhw: compat autocomplete prediction over a service one).
package com.google.android.libraries.places.compat.internal;

import android.text.style.CharacterStyle;

import com.google.android.libraries.places.compat.AutocompletePrediction;

import java.util.List;

public final class zzhw implements AutocompletePrediction {
    private final zzfg prediction;

    private zzhw(zzfg prediction) {
        this.prediction = prediction;
    }

    public static AutocompletePrediction zza(zzfg prediction) {
        return new zzhw(prediction);
    }

    @Override
    public String getPlaceId() {
        return prediction.zza();
    }

    @Override
    public List<Integer> getPlaceTypes() {
        return prediction.zzb();
    }

    /**
     * The style argument is ignored in these three getters and plain text is returned; Places
     * compat applies the style to the parts that match the query.
     */
    @Override
    public CharSequence getFullText(CharacterStyle ignoredStyle) {
        return prediction.zzc();
    }

    @Override
    public CharSequence getSecondaryText(CharacterStyle ignoredStyle) {
        return prediction.zze();
    }

    @Override
    public CharSequence getPrimaryText(CharacterStyle ignoredStyle) {
        return prediction.zzd();
    }
}
