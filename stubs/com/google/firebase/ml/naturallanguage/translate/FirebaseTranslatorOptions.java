// Stand-in for com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions (Firebase ML translate).
package com.google.firebase.ml.naturallanguage.translate;

public final class FirebaseTranslatorOptions {
    private FirebaseTranslatorOptions() {}
}
