/*
 * Runs a custom model through an interpreter. The constructor checks the options, wraps the local
 * and remote model in one zzrr, registers that zzrr with the zzqj from zzqj.zza, and logs a
 * creation event. Callers get instances through getInstance, which goes through
 * FirebaseModelInterpreterComponent so that equal options share one interpreter. run,
 * getInputIndex and getOutputIndex each hand work on that same zzrr to the zzqj and return its
 * Task, and close passes the zzrr to zzqj.zzb. The stats flag is read and set through the zzrc
 * from zzrc.zzb, not through the options.
 */
package com.google.firebase.ml.custom;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zznq;
import com.google.android.gms.internal.firebase_ml.zzoa;
import com.google.android.gms.internal.firebase_ml.zzoe;
import com.google.android.gms.internal.firebase_ml.zzqj;
import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.internal.firebase_ml.zzqo;
import com.google.android.gms.internal.firebase_ml.zzrc;
import com.google.android.gms.internal.firebase_ml.zzre;
import com.google.android.gms.internal.firebase_ml.zzrr;
import com.google.android.gms.internal.firebase_ml.zzxh;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.internal.modeldownload.zzn;
import com.google.firebase.ml.common.internal.modeldownload.zzv;
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;

import java.io.Closeable;

@Deprecated
public final class FirebaseModelInterpreter implements Closeable {
  private final zzrr model;
  private final zzqj executor;
  private final zzrc statsCollector;

  /**
   * This constructor is package-private, so outside callers obtain instances only through
   * getInstance.
   */
  FirebaseModelInterpreter(zzqn mlKitContext, FirebaseModelInterpreterOptions options) {
    Preconditions.checkNotNull(mlKitContext);
    Preconditions.checkNotNull(options);
    Preconditions.checkArgument(
        options.getLocalModel() != null || options.getRemoteModel() != null,
        "FirebaseModelInterpreterOptions should be set with at least one Model");

    FirebaseCustomRemoteModel remoteModel = options.getRemoteModel();
    FirebaseLocalModel localModel = options.getLocalModel();

    statsCollector = zzrc.zzb(mlKitContext);
    model =
        new zzrr(
            mlKitContext,
            options.getLocalModel(),
            options.getRemoteModel(),
            options.isStatsCollectionEnabled());
    executor = zzqj.zza(mlKitContext);
    executor.zza(model);

    // Report the interpreter creation together with the model's identity.
    zznq.zzam otherIdentifier = zznq.zzam.zzmw();
    // When both models are set, the remote one decides the identifier, through zzv.zza. Otherwise
    // the local model's own zza supplies it, and with neither set the value from zzmw stays.
    if (remoteModel != null) {
      otherIdentifier = zzv.zza(remoteModel, zzn.CUSTOM);
    } else if (localModel != null) {
      otherIdentifier = localModel.zza(zzn.CUSTOM);
    }
    zznq.zzx modelInfo =
        (zznq.zzx)
            (zzxh)
                zznq.zzx.zzls()
                    .zzg(otherIdentifier)
                    .zzj(zzoa.NO_ERROR)
                    .zzvn();

    // The event goes to the logger for key 2 under CUSTOM_MODEL_CREATE and carries zzrr.zzbqt
    // together with the NO_ERROR model info built above.
    zzqo.zza(mlKitContext, 2)
        .zza(
            zznq.zzad.zzmg().zza(zznq.zzbh.zzoj().zzbt(zzrr.zzbqt)).zzb(modelInfo),
            zzoe.CUSTOM_MODEL_CREATE);
  }

  /**
   * The interpreter is looked up in the FirebaseModelInterpreterComponent of the zzqn returned by
   * zzqn.zzor. A second call with equal options returns the same object, which is created only on
   * the first call.
   */
  public static FirebaseModelInterpreter getInstance(FirebaseModelInterpreterOptions options)
      throws FirebaseMLException {
    zzqn mlKitContext = zzqn.zzor();
    Preconditions.checkNotNull(mlKitContext, "Please provide a valid MlKitContext");
    Preconditions.checkNotNull(
        options, "Please provide a valid FirebaseModelInterpreterOptions");
    return mlKitContext.get(FirebaseModelInterpreterComponent.class).getOrCreate(mlKitContext, options);
  }

  public final void setStatsCollectionEnabled(boolean isEnabled) {
    statsCollector.zzas(isEnabled);
  }

  public final boolean isStatsCollectionEnabled() {
    return statsCollector.zzpb();
  }

  public final Task<FirebaseModelOutputs> run(
      FirebaseModelInputs inputs,
      FirebaseModelInputOutputOptions options) {
    Preconditions.checkNotNull(inputs, "Please provide valid (non-null) inputs");
    Preconditions.checkNotNull(options, "Please provide valid (non-null) input and output options");
    // Inputs and options are bundled into one zzre and handed to the executor together with this
    // interpreter's model. The returned Task carries the FirebaseModelOutputs.
    return executor.zza(model, new zzre(inputs, options));
  }

  public final Task<Integer> getInputIndex(final String name) {
    Preconditions.checkNotEmpty(name, "Please provide valid name for the input.");
    // The lookup is handed to the same executor as run instead of being called directly, so its
    // answer arrives in the returned Task.
    return executor.zza(model, () -> model.getInputIndex(name));
  }

  public final Task<Integer> getOutputIndex(final String name) {
    Preconditions.checkNotEmpty(name, "Please provide valid name for the output.");
    return executor.zza(model, () -> model.getOutputIndex(name));
  }

  @Override
  public final void close() {
    // close does not remove this instance from FirebaseModelInterpreterComponent's map, so a later
    // getInstance with equal options returns this same object.
    executor.zzb(model);
  }
}
