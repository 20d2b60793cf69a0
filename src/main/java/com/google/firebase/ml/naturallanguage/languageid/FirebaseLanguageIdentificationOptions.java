/*
 * Holds an optional confidence threshold for language identification, built through Builder and
 * turned into a proto for event logging. A null threshold means none was set, and callers replace
 * it with their own default. equals and hashCode depend only on the threshold, so two options with
 * the same threshold are equal.
 */
package com.google.firebase.ml.naturallanguage.languageid;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzat;

@Deprecated
public class FirebaseLanguageIdentificationOptions {
    /**
     * Built with no threshold, so getConfidenceThreshold returns null.
     */
    static final FirebaseLanguageIdentificationOptions DEFAULT = new Builder().build();
    private final Float confidenceThreshold;

    private FirebaseLanguageIdentificationOptions(Float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    /**
     * An unset threshold maps to the zzbu() message rather than to one with a value, which keeps
     * "unset" distinct from 0.
     */
    final zzat.zzai toProto() {
        if (confidenceThreshold == null) {
            return zzat.zzai.zzbu();
        }

        return (zzat.zzai) zzat.zzai.zzbt().zza(confidenceThreshold).zzfu();
    }

    public Float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FirebaseLanguageIdentificationOptions)) {
            return false;
        }

        FirebaseLanguageIdentificationOptions o = (FirebaseLanguageIdentificationOptions) obj;
        return Objects.equal(o.confidenceThreshold, this.confidenceThreshold);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(confidenceThreshold);
    }

    public static class Builder {
        /**
         * Stays null unless setConfidenceThreshold is called. build copies the current value, so
         * later setter calls do not change options already built.
         */
        private Float confidenceThreshold;

        public Builder setConfidenceThreshold(float confidenceThreshold) {
            // Bounds are inclusive: 0 and 1 pass, while 1.5 and -0.1 fail. NaN also fails, because
            // every comparison with it is false.
            Preconditions.checkArgument(confidenceThreshold >= 0.f && confidenceThreshold <=1.f, "Threshold value %f should be between 0 and 1", confidenceThreshold);
            this.confidenceThreshold = confidenceThreshold;
            return this;
        }

        public FirebaseLanguageIdentificationOptions build() {
            return new FirebaseLanguageIdentificationOptions(confidenceThreshold);
        }
    }
}
