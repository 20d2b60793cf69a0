/*
 * Hands out smart reply, language identification and translator objects for one FirebaseApp. The
 * instance itself comes from the app's component container, where NaturalLanguageFactory builds it
 * from three providers. Each getter asks its provider only when called, then either returns the
 * result directly or asks it for an object keyed by the given options.
 */
package com.google.firebase.ml.naturallanguage;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentificationOptions;
import com.google.firebase.ml.naturallanguage.smartreply.FirebaseSmartReply;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;

@Deprecated
public class FirebaseNaturalLanguage {
  public static FirebaseNaturalLanguage getInstance() {
    // Uses the default app. FirebaseApp.getInstance throws IllegalStateException if that app has
    // not been initialized.
    return getInstance(FirebaseApp.getInstance());
  }

  public static
  FirebaseNaturalLanguage getInstance(FirebaseApp firebaseApp) {
    Preconditions.checkNotNull(firebaseApp, "MlKitContext can not be null");
    return firebaseApp.get(FirebaseNaturalLanguage.class);
  }

  public FirebaseSmartReply getSmartReply() {
    return smartReplyProvider.get();
  }

  public FirebaseLanguageIdentification getLanguageIdentification() {
    // Without options, zzea on the zza supplies the identifier. The overload below instead asks
    // the zza's get for one keyed by the options, after rejecting null options.
    return  languageIdentificationProvider.get().zzea();
  }

  public FirebaseLanguageIdentification getLanguageIdentification(
      FirebaseLanguageIdentificationOptions options) {
    Preconditions.checkNotNull(options, "FirebaseLanguageIdentificationOptions can not be null");
    return languageIdentificationProvider.get().get(options);
  }

  public FirebaseTranslator getTranslator(FirebaseTranslatorOptions options) {
    // Each call resolves the InstanceMap from its provider and looks up the translator for these
    // options.
    return translatorProvider.get().get(options);
  }

  /**
   * Providers are stored instead of instances, so the constructor resolves nothing from them.
   */
  private final Provider<FirebaseSmartReply> smartReplyProvider;

  private final Provider<FirebaseLanguageIdentification.zza>
      languageIdentificationProvider;

  private final Provider<FirebaseTranslator.InstanceMap> translatorProvider;

  FirebaseNaturalLanguage(
      Provider<FirebaseSmartReply> smartReplyProvider,
      Provider<FirebaseLanguageIdentification.zza>
          languageIdentificationProvider,
      Provider<FirebaseTranslator.InstanceMap> translatorProvider) {
    this.smartReplyProvider = smartReplyProvider;
    this.languageIdentificationProvider = languageIdentificationProvider;
    this.translatorProvider = translatorProvider;
  }
}
