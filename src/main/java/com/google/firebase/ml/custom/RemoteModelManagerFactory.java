/*
 * Registers FirebaseCustomRemoteModel with FirebaseModelManager, pairing that model class with the
 * container's provider for zzri.
 */
package com.google.firebase.ml.custom;

import com.google.android.gms.internal.firebase_ml.zzri;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;

final class RemoteModelManagerFactory implements ComponentFactory {
  static final ComponentFactory INSTANCE = new RemoteModelManagerFactory();

  private RemoteModelManagerFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    // A provider is passed instead of an instance, so create itself builds no zzri.
    return new FirebaseModelManager.RemoteModelManagerRegistration(
        FirebaseCustomRemoteModel.class,
        container.getProvider(zzri.class));
  }
}
