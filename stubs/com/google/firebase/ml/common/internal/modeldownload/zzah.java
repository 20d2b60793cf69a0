// Stand-in for the Firebase ML model-download internals (obfuscated zzah: loads a model file).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.firebase.ml.common.FirebaseMLException;

import java.nio.MappedByteBuffer;

public interface zzah {
    MappedByteBuffer zzbz(String filePath) throws FirebaseMLException;
}
