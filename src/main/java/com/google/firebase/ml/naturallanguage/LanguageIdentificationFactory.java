/*
 * Builds the FirebaseLanguageIdentification.zza from which FirebaseNaturalLanguage and
 * SmartReplyFactory obtain language identifiers, taking its four inputs from the container.
 */
package com.google.firebase.ml.naturallanguage;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdj;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdm;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdu;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;

final class LanguageIdentificationFactory implements ComponentFactory {
  static final ComponentFactory INSTANCE = new LanguageIdentificationFactory();

  private LanguageIdentificationFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    // The second argument is what zzdm.zza returns for key 3. NaturalLanguageRegistrar declares
    // all four of these lookups as required dependencies of this component.
    return new FirebaseLanguageIdentification.zza(
        container.get(Context.class),
        container.get(zzdm.zza.class).get(3),
        container.get(zzdu.class),
        container.get(zzdj.class));
  }
}
