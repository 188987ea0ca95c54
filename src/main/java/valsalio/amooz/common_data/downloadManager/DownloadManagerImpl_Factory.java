/*
 * Builds DownloadManagerImpl objects for dependency injection by keeping one provider per
 * constructor argument and resolving all of them only when get() is called. The two create
 * overloads differ in what they accept: javax.inject providers are adapted first, while Dagger's
 * own provider type is stored as it is. newInstance holds the one constructor call, so get() and
 * direct callers use the same argument order. Nothing is cached here, so every get() builds a new
 * DownloadManagerImpl.
 */
package valsalio.amooz.common_data.downloadManager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.downloader.ImageDownloader;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class DownloadManagerImpl_Factory implements Factory<DownloadManagerImpl> {
  /**
   * The six provider fields are set only in the constructor and read only in get(). None is
   * null-checked, so a null provider does not fail when the factory is built; it fails with a
   * NullPointerException when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the providers, so building the factory resolves no dependency and does no other
   * work.
   */
  public DownloadManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<ImageDownloader> imageDownloaderProvider, Provider<UtilProvider> utilProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.utilProvider = utilProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DownloadManagerImpl get() {
    // Resolves the providers in the constructor's parameter order, from the context to the
    // OkHttpClient, and calls get() on each of them on every call. Whether those calls return
    // shared or fresh objects depends on the providers passed in, not on this class.
    return newInstance(contextProvider.get(), imageDownloaderProvider.get(), utilProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), okHttpClientProvider.get());
  }

  public static DownloadManagerImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ImageDownloader> imageDownloaderProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields
    // always hold Dagger's internal provider type.
    return new DownloadManagerImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(imageDownloaderProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static DownloadManagerImpl_Factory create(
      Provider<Context> contextProvider, Provider<ImageDownloader> imageDownloaderProvider,
      Provider<UtilProvider> utilProvider, Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloadManagerImpl_Factory(contextProvider, imageDownloaderProvider, utilProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, okHttpClientProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved. get() passes its
   * arguments in this order, so it must stay in step with DownloadManagerImpl's constructor.
   */
  public static DownloadManagerImpl newInstance(Context context,
      ImageDownloader imageDownloader, UtilProvider utilProvider,
      SetAppStateUseCase setAppStateUseCase, GetAppStateUseCase getAppStateUseCase,
      OkHttpClient okHttpClient) {
    return new DownloadManagerImpl(context, imageDownloader, utilProvider, setAppStateUseCase, getAppStateUseCase, okHttpClient);
  }
}
