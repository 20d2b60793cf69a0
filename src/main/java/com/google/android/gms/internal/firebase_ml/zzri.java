/*
 * Carries out remote model manager operations for custom remote models only, using the stored app
 * to build its helpers and context. Every method except listing first casts the model to
 * FirebaseCustomRemoteModel, so any other model type throws ClassCastException in the caller
 * before a task exists. The is-downloaded and delete operations each report their outcome to the
 * event logger once their task completes, and listing downloaded models always fails.
 */
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.internal.modeldownload.RemoteModelManagerInterface;
import com.google.firebase.ml.common.internal.modeldownload.zzab;
import com.google.firebase.ml.common.internal.modeldownload.zzai;
import com.google.firebase.ml.common.internal.modeldownload.zzg;
import com.google.firebase.ml.common.internal.modeldownload.zzi;
import com.google.firebase.ml.common.internal.modeldownload.zzn;
import com.google.firebase.ml.common.internal.modeldownload.zzx;
import com.google.firebase.ml.common.internal.modeldownload.zzy;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;
import com.google.firebase.ml.custom.FirebaseCustomRemoteModel;

import java.io.File;
import java.util.Set;

public class zzri implements RemoteModelManagerInterface {

  private final zzqn zzbms;
  private final zzqo zzbow;

  public zzri(zzqn app, zzqo eventLogger) {
    this.zzbms = app;
    this.zzbow = eventLogger;
  }

  /**
   * Returns a task that has already failed with the UNIMPLEMENTED code instead of throwing, so
   * callers see the error through their task listeners.
   */
  @Override
  public Task<Set<FirebaseCustomRemoteModel>> getDownloadedModels() {
    return Tasks.forException(
        new FirebaseMLException(
            "Remote model does not support listing downloaded models",
            FirebaseMLException.UNIMPLEMENTED));
  }

  @Override
  public Task getLatestModelFile(FirebaseRemoteModel model) {
    FirebaseCustomRemoteModel customRemoteModel = (FirebaseCustomRemoteModel) model;
    return zzqf
        .zzoq()
        .zza(
            () -> {
              zzrf status = new zzrf();
              zzrh localModelLoader = new zzrh(this.zzbms.getApplicationContext());
              // The local loader runs before the path lookup, and both share the same status
              // object.
              zzai.zza(this.zzbms, customRemoteModel, status, localModelLoader, zzn.CUSTOM).load();
              String filePath = new zzab(
                  this.zzbms, customRemoteModel, status, zzn.CUSTOM, new zzi(this.zzbms)).zzpv();
              // When no path is found, the task completes with null rather than a File, so callers
              // must handle a null result.
              if (filePath == null) {
                return null;
              }
              return new File(filePath);
            });
  }

  @Override
  public Task isModelDownloaded(FirebaseRemoteModel model) {
    FirebaseCustomRemoteModel customRemoteModel = (FirebaseCustomRemoteModel) model;
    return zzqf
        .zzoq()
        .zza(
            () ->
                zzx.zza(
                        zzbms,
                        customRemoteModel,
                        new zzg(zzbms),
                        new zzy(zzbms, customRemoteModel))
                    .zzpq())
        .addOnCompleteListener(
            task -> {
              // The && short-circuits, so getResult is only read from a successful task; a failed
              // check is logged as not downloaded.
              boolean isDownloaded = task.isSuccessful() && (Boolean) task.getResult();
              // The event is logged in every case, whether the check succeeded or failed.
              this.zzbow.zza(
                  zznq.zzad
                      .zzmg()
                      .zzb(
                          (zznq.zzah) (zzxh) zznq.zzah
                              .zzmn()
                              .zzc(zznq.zzal.zza.CUSTOM)
                              .zzal(isDownloaded)
                              .zzvn()),
                  zzoe.REMOTE_MODEL_IS_DOWNLOADED);
            });
  }

  @Override
  public Task deleteDownloadedModel(FirebaseRemoteModel model) {
    FirebaseCustomRemoteModel customRemoteModel = (FirebaseCustomRemoteModel) model;
    // Tasks.call runs the deletion on the given executor, and the resulting task carries null on
    // success or the thrown exception on failure.
    return Tasks.call(
            zzqf.zzop(),
            () -> {
              new zzi(this.zzbms)
                  .zza(zzn.CUSTOM, customRemoteModel.getModelName());
              return null;
            })
        .addOnCompleteListener(
            (task) -> {
              // A deletion that throws is logged as unsuccessful, and the exception still reaches
              // the returned task.
              boolean isSuccessful = task.isSuccessful();
              this.zzbow.zza(
                  zznq.zzad
                      .zzmg()
                      .zzb(
                          (zznq.zzaa) (zzxh) zznq.zzaa
                              .zzma()
                              .zzb(zznq.zzal.zza.CUSTOM)
                              .zzz(isSuccessful)
                              .zzvn()),
                  zzoe.REMOTE_MODEL_DELETE_ON_DEVICE);
            });
  }

  @Override
  public Task download(FirebaseRemoteModel model, FirebaseModelDownloadConditions conditions) {
    FirebaseCustomRemoteModel customRemoteModel = (FirebaseCustomRemoteModel) model;
    zzx firebaseModelDownloader =
        zzx.zza(
            zzbms,
            customRemoteModel,
            new zzg(zzbms),
            new zzy(zzbms, customRemoteModel));
    // The download conditions are set on this thread, before any download work is queued.
    firebaseModelDownloader.zza(conditions);
    // Chaining onto an already-completed null task makes zzrl run on the given executor, so the
    // download started by zzpr does not run inside this call.
    return Tasks.forResult(null)
        .onSuccessTask(zzqf.zzop(), new zzrl(firebaseModelDownloader));
  }
}
