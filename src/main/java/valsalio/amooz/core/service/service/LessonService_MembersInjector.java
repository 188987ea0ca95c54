/*
 * Fills the two dependency fields of an already constructed LessonService: a VideoController and
 * an ImageDownloader, each taken from a provider held since the injector was built. injectMembers
 * fetches one value from each provider and hands it to the matching static setter, which writes
 * straight into the service's field, so those fields must be reachable from this package. The
 * create overloads accept either Dagger or javax.inject providers and adapt the latter before
 * storing them.
 */
package valsalio.amooz.core.service.service;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.downloader.ImageDownloader;
import valsalio.amooz.feature_shared_domain.VideoController;

public final class LessonService_MembersInjector implements MembersInjector<LessonService> {
  /**
   * Supplies the VideoController that is written into the service's lessonMediaPlayer field.
   */
  private final Provider<VideoController> lessonMediaPlayerProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  public LessonService_MembersInjector(Provider<VideoController> lessonMediaPlayerProvider,
      Provider<ImageDownloader> imageDownloaderProvider) {
    this.lessonMediaPlayerProvider = lessonMediaPlayerProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
  }

  public static MembersInjector<LessonService> create(
      Provider<VideoController> lessonMediaPlayerProvider,
      Provider<ImageDownloader> imageDownloaderProvider) {
    return new LessonService_MembersInjector(lessonMediaPlayerProvider, imageDownloaderProvider);
  }

  public static MembersInjector<LessonService> create(
      javax.inject.Provider<VideoController> lessonMediaPlayerProvider,
      javax.inject.Provider<ImageDownloader> imageDownloaderProvider) {
    return new LessonService_MembersInjector(Providers.asDaggerProvider(lessonMediaPlayerProvider), Providers.asDaggerProvider(imageDownloaderProvider));
  }

  @Override
  public void injectMembers(LessonService instance) {
    // Each injection takes whatever get() returns at that moment, so whether the service shares
    // these objects with other holders depends on how the providers are bound.
    injectLessonMediaPlayer(instance, lessonMediaPlayerProvider.get());
    injectImageDownloader(instance, imageDownloaderProvider.get());
  }

  public static void injectLessonMediaPlayer(LessonService instance,
      VideoController lessonMediaPlayer) {
    instance.lessonMediaPlayer = lessonMediaPlayer;
  }

  public static void injectImageDownloader(LessonService instance, ImageDownloader imageDownloader) {
    instance.imageDownloader = imageDownloader;
  }
}
