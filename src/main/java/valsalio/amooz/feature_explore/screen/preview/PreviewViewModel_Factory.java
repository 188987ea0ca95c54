/*
 * Builds PreviewViewModel instances for dependency injection with Dagger. The factory holds
 * fourteen providers. get() calls thirteen of them in the constructor's parameter order and hands
 * the values to newInstance, then calls the last one to set the network connectivity observer
 * through BaseViewModel_MembersInjector. Nothing is resolved until get() runs, and each call
 * builds a separate view model. The two create overloads take the same providers: one already in
 * Dagger's Provider type, the other as javax.inject.Provider, which it adapts first.
 */
package valsalio.amooz.feature_explore.screen.preview;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.feature_explore_domain.usecase.GetReviewsUseCase;
import valsalio.amooz.feature_explore_domain.usecase.PostReviewUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetCourseListByIdsUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetLessonListByIdsUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetSessionListByIdsUseCase;
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase;
import valsalio.amooz.feature_shared_domain.VideoController;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;

public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  /**
   * Every field is final and set once in the constructor; the factory holds no other state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider;

  private final Provider<GetSessionListByIdsUseCase> getSessionListByIdsUseCaseProvider;

  private final Provider<GetLessonListByIdsUseCase> getLessonListByIdsUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetReviewsUseCase> getReviewsUseCaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<VideoController> videoControllerProvider;

  private final Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider;

  private final Provider<PostReviewUseCase> postReviewUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Unlike its neighbours, this field name has no Provider suffix, yet it holds a Provider of
   * ResourceProvider rather than a ResourceProvider. get() has to call get() on it like every
   * other field.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * This is the one dependency not passed to the constructor; get() injects it after the instance
   * exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory resolves nothing. A
   * null provider only fails when get() calls it.
   */
  public PreviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider,
      Provider<GetSessionListByIdsUseCase> getSessionListByIdsUseCaseProvider,
      Provider<GetLessonListByIdsUseCase> getLessonListByIdsUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetReviewsUseCase> getReviewsUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<PostReviewUseCase> postReviewUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCourseListByIdsUseCaseProvider = getCourseListByIdsUseCaseProvider;
    this.getSessionListByIdsUseCaseProvider = getSessionListByIdsUseCaseProvider;
    this.getLessonListByIdsUseCaseProvider = getLessonListByIdsUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getReviewsUseCaseProvider = getReviewsUseCaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.videoControllerProvider = videoControllerProvider;
    this.setCurrentCourseUseCaseProvider = setCurrentCourseUseCaseProvider;
    this.postReviewUseCaseProvider = postReviewUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourceProvider = resourceProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public PreviewViewModel get() {
    // Thirteen provider calls feed newInstance in a fixed order, from SavedStateHandle through
    // ResourceProvider, matching newInstance's parameters one for one. Adding, removing or
    // reordering a dependency needs the same change here, in newInstance and in the
    // PreviewViewModel constructor. Because every parameter has a distinct type, an order mismatch
    // here fails to compile rather than passing the wrong value.
    PreviewViewModel instance = newInstance(savedStateHandleProvider.get(), getCourseListByIdsUseCaseProvider.get(), getSessionListByIdsUseCaseProvider.get(), getLessonListByIdsUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), getReviewsUseCaseProvider.get(), downloadManagerProvider.get(), doIHaveProductUseCaseProvider.get(), videoControllerProvider.get(), setCurrentCourseUseCaseProvider.get(), postReviewUseCaseProvider.get(), eventTrackerProvider.get(), resourceProvider.get());
    // This runs after construction, so the observer is not available inside PreviewViewModel's
    // constructor. Without this line the returned instance would lack the observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Adapts each of the fourteen javax.inject.Provider arguments with Providers.asDaggerProvider,
   * in the constructor's order, then builds the factory.
   */
  public static PreviewViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider,
      javax.inject.Provider<GetSessionListByIdsUseCase> getSessionListByIdsUseCaseProvider,
      javax.inject.Provider<GetLessonListByIdsUseCase> getLessonListByIdsUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetReviewsUseCase> getReviewsUseCaseProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<VideoController> videoControllerProvider,
      javax.inject.Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      javax.inject.Provider<PostReviewUseCase> postReviewUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PreviewViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getCourseListByIdsUseCaseProvider), Providers.asDaggerProvider(getSessionListByIdsUseCaseProvider), Providers.asDaggerProvider(getLessonListByIdsUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getReviewsUseCaseProvider), Providers.asDaggerProvider(downloadManagerProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(videoControllerProvider), Providers.asDaggerProvider(setCurrentCourseUseCaseProvider), Providers.asDaggerProvider(postReviewUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger's Provider type directly and passes all fourteen arguments through unchanged.
   */
  public static PreviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider,
      Provider<GetSessionListByIdsUseCase> getSessionListByIdsUseCaseProvider,
      Provider<GetLessonListByIdsUseCase> getLessonListByIdsUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetReviewsUseCase> getReviewsUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<PostReviewUseCase> postReviewUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PreviewViewModel_Factory(savedStateHandleProvider, getCourseListByIdsUseCaseProvider, getSessionListByIdsUseCaseProvider, getLessonListByIdsUseCaseProvider, getRegisteredUserUseCaseProvider, getReviewsUseCaseProvider, downloadManagerProvider, doIHaveProductUseCaseProvider, videoControllerProvider, setCurrentCourseUseCaseProvider, postReviewUseCaseProvider, eventTrackerProvider, resourceProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds a PreviewViewModel from values that are already resolved, without touching any provider
   * or setting the observer. A caller that uses this method alone must inject the observer itself,
   * for example through PreviewViewModel_MembersInjector.
   */
  public static PreviewViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCourseListByIdsUseCase getCourseListByIdsUseCase,
      GetSessionListByIdsUseCase getSessionListByIdsUseCase,
      GetLessonListByIdsUseCase getLessonListByIdsUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, GetReviewsUseCase getReviewsUseCase,
      DownloadManager downloadManager, DoIHaveProductUseCase doIHaveProductUseCase,
      VideoController videoController, SetCurrentCourseUseCase setCurrentCourseUseCase,
      PostReviewUseCase postReviewUseCase, EventTracker eventTracker,
      ResourceProvider resourceProvider) {
    return new PreviewViewModel(savedStateHandle, getCourseListByIdsUseCase, getSessionListByIdsUseCase, getLessonListByIdsUseCase, getRegisteredUserUseCase, getReviewsUseCase, downloadManager, doIHaveProductUseCase, videoController, setCurrentCourseUseCase, postReviewUseCase, eventTracker, resourceProvider);
  }
}
