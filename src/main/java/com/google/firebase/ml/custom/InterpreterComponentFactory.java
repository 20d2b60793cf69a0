/*
 * Creates a new FirebaseModelInterpreterComponent, with an empty interpreter cache, on every call
 * to create, without reading anything from the container.
 */
package com.google.firebase.ml.custom;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class InterpreterComponentFactory implements ComponentFactory{
  static final ComponentFactory INSTANCE = new InterpreterComponentFactory();

  private InterpreterComponentFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    return new FirebaseModelInterpreterComponent();
  }
}
