/*
 * Exposes the OkHttpClient from DownloaderModule's provideDownloaderClient to Dagger through one
 * shared, stateless factory.
 */
package valsalio.amooz.common_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloaderModule_ProvideDownloaderClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideDownloaderClient();
  }

  public static DownloaderModule_ProvideDownloaderClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideDownloaderClient() {
    // Calls the module on every use; a null result ends in a NullPointerException here instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(DownloaderModule.INSTANCE.provideDownloaderClient());
  }

  private static final class InstanceHolder {
    static final DownloaderModule_ProvideDownloaderClientFactory INSTANCE = new DownloaderModule_ProvideDownloaderClientFactory();
  }
}
