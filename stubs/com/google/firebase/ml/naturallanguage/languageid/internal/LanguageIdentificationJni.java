// Stand-in for com.google.firebase.ml.naturallanguage.languageid.internal.LanguageIdentificationJni (Firebase ML language id): the native model is not on this machine, so loading it fails.
package com.google.firebase.ml.naturallanguage.languageid.internal;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdv;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.naturallanguage.languageid.IdentifiedLanguage;

import java.util.Collections;
import java.util.List;

public final class LanguageIdentificationJni implements zzdv {
    public LanguageIdentificationJni(Context context) {
    }

    @Override
    public void zzl() throws FirebaseMLException {
        throw new FirebaseMLException("Language identification model is not available", FirebaseMLException.UNAVAILABLE);
    }

    @Override
    public void release() {
    }

    public List<IdentifiedLanguage> zzc(String text, float threshold) {
        return Collections.emptyList();
    }

    public String zzb(String text, float threshold) {
        return null;
    }
}
