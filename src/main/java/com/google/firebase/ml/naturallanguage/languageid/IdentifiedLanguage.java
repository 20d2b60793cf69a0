/*
 * Immutable pair of a language code and its confidence; identifyPossibleLanguages returns lists of
 * these. Equality and hashing use both fields, and toString prints them by name.
 */
package com.google.firebase.ml.naturallanguage.languageid;

import com.google.android.gms.internal.firebase_ml_naturallanguage.zzh;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzl;

import java.util.Arrays;

@Deprecated
public final class IdentifiedLanguage {
    private final String languageCode;
    private final float confidence;

    IdentifiedLanguage(String languageCode, float confidence) {
        this.languageCode = languageCode;
        this.confidence = confidence;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final float getConfidence() { return confidence; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof IdentifiedLanguage)) {
            return false;
        }

        IdentifiedLanguage language = (IdentifiedLanguage) obj;
        // Float.compare is used rather than ==, so two NaN confidences count as equal and 0.0
        // differs from -0.0.
        return Float.compare(language.confidence, confidence) == 0
                && zzl.equal(languageCode, language.languageCode);
    }

    @Override
    public final int hashCode() {
        // The confidence is boxed to Float, whose hash agrees with the Float.compare test in
        // equals, so equal objects hash alike.
        return Arrays.hashCode(new Object[] { languageCode, confidence });
    }

    @Override
    public final String toString() {
        return zzh.zza(this)
                .zza("languageCode", languageCode)
                .zza("confidence", confidence)
                .toString();
    }
}
