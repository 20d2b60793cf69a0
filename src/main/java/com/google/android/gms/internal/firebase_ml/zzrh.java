/*
 * Loads a model file into a memory-mapped buffer by wrapping the given path in a local model
 * description and passing it, with the stored context, to a loader.
 */
package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.internal.modeldownload.zzah;
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;

import java.nio.MappedByteBuffer;

public final class zzrh implements zzah {

  private final Context zzbqo;

  public zzrh(Context context) {
    this.zzbqo = context;
  }

  @Override
  public final MappedByteBuffer zzbz(String filepath) throws FirebaseMLException {
    // The model name is always "local"; only the file path changes from call to call.
    FirebaseLocalModel localModel = new FirebaseLocalModel.Builder("local").setFilePath(
        filepath).build();
    return new com.google.firebase.ml.common.internal.modeldownload.zzf(
        this.zzbqo,
        localModel).load();
  }
}
