/*
 * Lists the natural language components for the Firebase component runtime. Four are built here:
 * FirebaseNaturalLanguage, zzdm.zzb, FirebaseSmartReply and FirebaseLanguageIdentification.zza,
 * each with its factory and dependencies. Five more come ready-made from zzdm, zzdj, zzdu, zzdy
 * and zzdk. The dependencies of each builder name the types its factory reads from the container:
 * NaturalLanguageFactory's three providers, ContextBoundFactory's Context, SmartReplyFactory's
 * three gets and LanguageIdentificationFactory's four.
 */
package com.google.firebase.ml.naturallanguage;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdj;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdk;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdm;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdu;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdy;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzt;
import com.google.android.gms.predictondevice.zze;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;
import com.google.firebase.ml.naturallanguage.smartreply.FirebaseSmartReply;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;

import java.util.List;

public class NaturalLanguageRegistrar implements ComponentRegistrar {
  @Override
  public List<Component<?>> getComponents() {
    // All nine components go to zzt.zza, and its result is returned as the list. zze is the only
    // optional dependency; every other dependency is required.
    return zzt.zza(
        Component.builder(FirebaseNaturalLanguage.class)
            .add(Dependency.requiredProvider(FirebaseSmartReply.class))
            .add(Dependency.requiredProvider(FirebaseLanguageIdentification.zza.class))
            .add(Dependency.requiredProvider(FirebaseTranslator.InstanceMap.class))
            .factory(NaturalLanguageFactory.INSTANCE)
            .build(),
        zzdm.zzaab,
        zzdj.zzzl,
        zzdu.zzzl,
        zzdy.zzzl,
        zzdk.zzzl,
        Component.builder(zzdm.zzb.class)
            .add(Dependency.required(Context.class))
            .factory(ContextBoundFactory.INSTANCE)
            .build(),
        Component.builder(FirebaseSmartReply.class)
            .add(Dependency.required(zzdk.class))
            .add(Dependency.optional(zze.class))
            .add(Dependency.required(FirebaseLanguageIdentification.zza.class))
            .factory(SmartReplyFactory.INSTANCE)
            .build(),
        Component.builder(FirebaseLanguageIdentification.zza.class)
            .add(Dependency.required(Context.class))
            .add(Dependency.required(zzdm.zza.class))
            .add(Dependency.required(zzdu.class))
            .add(Dependency.required(zzdj.class))
            .factory(LanguageIdentificationFactory.INSTANCE)
            .build());
  }
}
