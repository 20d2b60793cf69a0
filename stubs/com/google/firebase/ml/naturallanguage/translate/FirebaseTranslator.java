// Stand-in for com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator (Firebase ML translate); no translator is registered here.
package com.google.firebase.ml.naturallanguage.translate;

public final class FirebaseTranslator {
    private FirebaseTranslator() {}

    public abstract static class InstanceMap {
        public abstract FirebaseTranslator get(FirebaseTranslatorOptions options);
    }
}
