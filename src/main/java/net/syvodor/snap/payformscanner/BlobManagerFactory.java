/*
 * Dagger factory that wraps a BlobManager in a new BlobManagerHolder. get goes through
 * createInstance to provide, which pulls a BlobManager from the provider on every call, so this
 * class caches nothing. provideFrom skips the provider and wraps an instance the caller already
 * has.
 */
package net.syvodor.snap.payformscanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.syvodor.snap.blob.BlobManager;

public final class BlobManagerFactory implements Factory<BlobManagerHolder> {
  private final Provider<BlobManager> blobManagerProvider;

  public BlobManagerFactory(Provider<BlobManager> blobManagerProvider) {
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public BlobManagerHolder get() {
    return createInstance();
  }

  public BlobManagerHolder createInstance() {
    return provide(blobManagerProvider);
  }

  public static BlobManagerHolder provide(Provider<BlobManager> blobManagerProvider) {
    return new BlobManagerHolder(blobManagerProvider.get());
  }

  public static BlobManagerFactory create(Provider<BlobManager> blobManagerProvider) {
    return new BlobManagerFactory(blobManagerProvider);
  }

  public static BlobManagerHolder provideFrom(BlobManager blobManager) {
    return new BlobManagerHolder(blobManager);
  }
}
