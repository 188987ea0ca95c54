/*
 * Supplies ImageDownloaderImpl instances built from an Android Context. Each get() call resolves
 * the context provider and builds a new object through newInstance.
 */
package valsalio.amooz.common_data.downloadManager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ImageDownloaderImpl_Factory implements Factory<ImageDownloaderImpl> {
  private final Provider<Context> contextProvider;

  public ImageDownloaderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageDownloaderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ImageDownloaderImpl_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject overload adapts the provider to Dagger's internal type before storing it,
    // while the overload below stores it unchanged.
    return new ImageDownloaderImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ImageDownloaderImpl_Factory create(Provider<Context> contextProvider) {
    return new ImageDownloaderImpl_Factory(contextProvider);
  }

  public static ImageDownloaderImpl newInstance(Context context) {
    return new ImageDownloaderImpl(context);
  }
}
