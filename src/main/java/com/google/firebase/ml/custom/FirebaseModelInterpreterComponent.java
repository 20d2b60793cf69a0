/*
 * Caches one FirebaseModelInterpreter for each distinct options value, with lookups decided by the
 * equals and hashCode of the options.
 */
package com.google.firebase.ml.custom;

import com.google.android.gms.internal.firebase_ml.zzqn;

import java.util.HashMap;
import java.util.Map;

final class FirebaseModelInterpreterComponent {
  private final Map<FirebaseModelInterpreterOptions, FirebaseModelInterpreter> interpreters =
      new HashMap<>();

  /**
   * The method is synchronized, so concurrent calls with equal options share one interpreter. Once
   * an entry exists, the mlKitContext passed on later calls is ignored.
   */
  public final synchronized FirebaseModelInterpreter getOrCreate(
      zzqn mlKitContext,
      FirebaseModelInterpreterOptions options) {
    FirebaseModelInterpreter interpreter = interpreters.get(options);
    if (interpreter == null) {
      interpreter = new FirebaseModelInterpreter(mlKitContext, options);
      interpreters.put(options, interpreter);
    }

    return interpreter;
  }
}
