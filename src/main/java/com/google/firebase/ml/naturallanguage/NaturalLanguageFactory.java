/*
 * Builds FirebaseNaturalLanguage from three container providers: one for smart reply, one for
 * language identification's zza and one for the translator InstanceMap.
 */
package com.google.firebase.ml.naturallanguage;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;
import com.google.firebase.ml.naturallanguage.smartreply.FirebaseSmartReply;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;

final class NaturalLanguageFactory implements ComponentFactory {
  static final ComponentFactory INSTANCE = new NaturalLanguageFactory();

  private NaturalLanguageFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    // getProvider is used for all three, matching the requiredProvider dependencies declared in
    // NaturalLanguageRegistrar, so none of the three objects is built inside create.
    return new FirebaseNaturalLanguage(
        container.getProvider(FirebaseSmartReply.class),
        container.getProvider(FirebaseLanguageIdentification.zza.class),
        container.getProvider(FirebaseTranslator.InstanceMap.class));
  }
}
