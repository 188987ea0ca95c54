/*
 * Creates FeedbackChainViewModel instances for Dagger. Every get() call takes one value from each
 * of eight stored providers, passes seven of them by position to newInstance, and then hands the
 * NetworkConnectivityObserver to BaseViewModel_MembersInjector. The observer therefore reaches the
 * view model only after its constructor has finished. The static create overloads build a new
 * factory on each call, wrapping javax.inject providers with Providers.asDaggerProvider and
 * storing dagger.internal providers unchanged. Nothing is cached; the factory's only state is its
 * final provider fields.
 */
package valsalio.amooz.feature_student.screen.feedbackChain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_student_domain.usecase.AnalyzeXpUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetUserGainedXpsUseCase;

public final class FeedbackChainViewModel_Factory implements Factory<FeedbackChainViewModel> {
  private final Provider<GetUserGainedXpsUseCase> getUserGainedXpsUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<AnalyzeXpUseCase> analyzeXpUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MediaController> mediaHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Kept out of the constructor arguments; get() uses it only for the injection step after
   * construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the eight providers without calling any of them, so no dependency is resolved until
   * get() runs.
   */
  public FeedbackChainViewModel_Factory(
      Provider<GetUserGainedXpsUseCase> getUserGainedXpsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<AnalyzeXpUseCase> analyzeXpUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MediaController> mediaHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getUserGainedXpsUseCaseProvider = getUserGainedXpsUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.analyzeXpUseCaseProvider = analyzeXpUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.mediaHandlerProvider = mediaHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public FeedbackChainViewModel get() {
    // Always makes a new view model, querying each provider once per call in argument order.
    FeedbackChainViewModel instance = newInstance(getUserGainedXpsUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), analyzeXpUseCaseProvider.get(), resourceProvider.get(), mediaHandlerProvider.get(), eventTrackerProvider.get());
    // Must come after construction, because the instance it injects into exists only once
    // newInstance returns; code in the constructor cannot see this observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that the constructor
   * receives the dagger.internal type.
   */
  public static FeedbackChainViewModel_Factory create(
      javax.inject.Provider<GetUserGainedXpsUseCase> getUserGainedXpsUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<AnalyzeXpUseCase> analyzeXpUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<MediaController> mediaHandlerProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedbackChainViewModel_Factory(Providers.asDaggerProvider(getUserGainedXpsUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(analyzeXpUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(mediaHandlerProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Works like the other overload but takes providers already of the dagger.internal type, which
   * are stored as passed.
   */
  public static FeedbackChainViewModel_Factory create(
      Provider<GetUserGainedXpsUseCase> getUserGainedXpsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<AnalyzeXpUseCase> analyzeXpUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MediaController> mediaHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedbackChainViewModel_Factory(getUserGainedXpsUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, analyzeXpUseCaseProvider, resourceProvider, mediaHandlerProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls the constructor only: a view model obtained here lacks the observer that get() injects
   * afterwards.
   */
  public static FeedbackChainViewModel newInstance(GetUserGainedXpsUseCase getUserGainedXpsUseCase,
      GetAppStateUseCase getAppStateUseCase, SetAppStateUseCase setAppStateUseCase,
      AnalyzeXpUseCase analyzeXpUseCase, ResourceProvider resourceProvider,
      MediaController mediaHandler, EventTracker eventTracker) {
    return new FeedbackChainViewModel(getUserGainedXpsUseCase, getAppStateUseCase, setAppStateUseCase, analyzeXpUseCase, resourceProvider, mediaHandler, eventTracker);
  }
}
