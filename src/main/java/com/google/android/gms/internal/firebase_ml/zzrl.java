/*
 * Continuation that ignores its input and returns the task from the stored downloader's zzpr,
 * which lets download() start that call on a chosen executor.
 */
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.internal.modeldownload.zzx;

final class zzrl implements SuccessContinuation {

  private final zzx zzbqr;

  @Override
  public final Task then(Object input) {
    return this.zzbqr.zzpr();
  }

  zzrl(zzx downloader) {
    this.zzbqr = downloader;
  }
}
