// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzdv: a loadable model).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.google.firebase.ml.common.FirebaseMLException;

public interface zzdv {
    void zzl() throws FirebaseMLException;

    void release();
}
