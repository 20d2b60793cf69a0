/*
 * An options value holding one custom model plus a stats flag, created only through Builder. Its
 * equals and hashCode make it the key under which FirebaseModelInterpreterComponent shares
 * interpreters, so two options built from equal models lead to one interpreter.
 */
package com.google.firebase.ml.custom;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

@Deprecated
public final class FirebaseModelInterpreterOptions {
  @Override
  public final boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    if (o == this) {
      return true;
    }

    if (!(o instanceof FirebaseModelInterpreterOptions)) {
      return false;
    }

    FirebaseModelInterpreterOptions options = (FirebaseModelInterpreterOptions) o;
    // Objects.equal treats two nulls as equal, so two options built from the same remote model
    // compare equal even though both local models are null.
    return Objects.equal(localModel, options.localModel)
        && Objects.equal(remoteModel, options.remoteModel)
        && Objects.equal(
            statsCollectionEnabled, options.statsCollectionEnabled);
  }

  @Override
  public final int hashCode() {
    // Leaving the stats flag out still agrees with equals, because options that are equal share
    // both models and therefore have the same hash.
    return Objects.hashCode(localModel, remoteModel);
  }

  private final FirebaseCustomRemoteModel remoteModel;

  private final FirebaseCustomLocalModel localModel;

  private final boolean statsCollectionEnabled;
  
  private FirebaseModelInterpreterOptions(
      FirebaseCustomLocalModel localModel,
      FirebaseCustomRemoteModel remoteModel, boolean isStatsCollectionEnabled) {
    this.remoteModel = remoteModel;
    this.localModel = localModel;
    // Stats collection is always off, whatever is passed in.
    this.statsCollectionEnabled = false;
  }

  final FirebaseCustomLocalModel getLocalModel() {
    return localModel;
  }

  final FirebaseCustomRemoteModel getRemoteModel() {
    return remoteModel;
  }

  public final boolean isStatsCollectionEnabled() {
    return statsCollectionEnabled;
  }

  public static class Builder {
    private FirebaseCustomLocalModel localModel;
    private FirebaseCustomRemoteModel remoteModel;
    private boolean statsCollectionEnabled = false;

    /**
     * Each constructor sets exactly one model and rejects null, so a Builder reached through this
     * API always holds one model and the check in build is met.
     */
    public Builder(FirebaseCustomLocalModel localModel) {
      Preconditions.checkNotNull(localModel);
      this.localModel = localModel;
    }

    public Builder(FirebaseCustomRemoteModel remoteModel) {
      Preconditions.checkNotNull(remoteModel);
      this.remoteModel = remoteModel;
    }

    public FirebaseModelInterpreterOptions build() {
      Preconditions.checkArgument(localModel != null || remoteModel != null,
          "Either a local model or remote model must be set.");
      return new FirebaseModelInterpreterOptions(localModel, remoteModel,
           false);
    }
  }
}
