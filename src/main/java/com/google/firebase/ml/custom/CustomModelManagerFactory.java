/*
 * Builds the zzri object for the component container, and only for the app named "[DEFAULT]". The
 * name is read through the container's zzqn, so any other app makes create throw
 * IllegalArgumentException before anything is built.
 */
package com.google.firebase.ml.custom;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.internal.firebase_ml.zzqo;
import com.google.android.gms.internal.firebase_ml.zzri;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class CustomModelManagerFactory implements ComponentFactory{
   static final ComponentFactory INSTANCE = new CustomModelManagerFactory();

   private CustomModelManagerFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    Preconditions.checkArgument(
        container.get(zzqn.class).zzos().getName().equals("[DEFAULT]"),
        "FirebaseCustomModelManager doesn't support Nondefault FirebaseApp");
    // The second argument is what zzqo.zza returns for key 2, the same key
    // FirebaseModelInterpreter passes to zzqo.zza when it logs its creation.
    return new zzri(
        container.get(zzqn.class), container.get(zzqo.zza.class).get(2));
  }
}
