package com.google.firebase.ml.custom;

public final class R {
  private R() {}
}
