/*
 * Builds FirebaseSmartReply from three things held by the container: its zzdk, its zze, and the
 * language identifier that zzea returns on FirebaseLanguageIdentification.zza.
 */
package com.google.firebase.ml.naturallanguage;

import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdk;
import com.google.android.gms.predictondevice.zze;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;
import com.google.firebase.ml.naturallanguage.smartreply.FirebaseSmartReply;

final class SmartReplyFactory implements ComponentFactory {
  static final ComponentFactory INSTANCE = new SmartReplyFactory();

  private SmartReplyFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    zzdk factory = container.get(zzdk.class);
    // NaturalLanguageRegistrar declares zze as optional. The language identifier passed here is
    // obtained the same way getLanguageIdentification obtains one when called without options.
    return new FirebaseSmartReply(
        factory,
        container.get(zze.class),
        container
            .get(FirebaseLanguageIdentification.zza.class)
            .zzea());
  }
}
