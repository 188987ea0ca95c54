package valsalio.amooz.feature_shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.feature_shared_domain.MediaUriDetector;

/**
 * Exposes SharedModule's provideMediaUirDetector as a Dagger Factory of MediaUriDetector, built
 * from a DownloadManager taken from the stored provider on each get call. The detector it returns
 * is the type the ProvideMediaHandler2 factory in this package consumes, so this factory sits
 * upstream of the media controller.
 */
public final class SharedModule_ProvideMediaUirDetectorFactory implements Factory<MediaUriDetector> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public SharedModule_ProvideMediaUirDetectorFactory(
      Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public MediaUriDetector get() {
    // The download manager is looked up per call, so the factory itself keeps no instance.
    return provideMediaUirDetector(downloadManagerProvider.get());
  }

  public static SharedModule_ProvideMediaUirDetectorFactory create(
      javax.inject.Provider<DownloadManager> downloadManagerProvider) {
    // The javax.inject provider is adapted to the dagger.internal type before it is stored.
    return new SharedModule_ProvideMediaUirDetectorFactory(Providers.asDaggerProvider(downloadManagerProvider));
  }

  public static SharedModule_ProvideMediaUirDetectorFactory create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new SharedModule_ProvideMediaUirDetectorFactory(downloadManagerProvider);
  }

  public static MediaUriDetector provideMediaUirDetector(DownloadManager downloadManager) {
    // A null detector from the module causes a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideMediaUirDetector(downloadManager));
  }
}
