/*
 * Builds a zzdz from the Context held by the container. NaturalLanguageRegistrar registers this
 * factory for zzdm.zzb, so a zzdz is what that component resolves to.
 */
package com.google.firebase.ml.naturallanguage;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdz;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ContextBoundFactory implements ComponentFactory {
  static final ComponentFactory INSTANCE = new ContextBoundFactory();

  private ContextBoundFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    return new zzdz(container.get(Context.class));
  }
}
