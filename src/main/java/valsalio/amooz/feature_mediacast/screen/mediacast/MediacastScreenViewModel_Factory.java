/*
 * Builds MediacastScreenViewModel instances for Dagger from twenty-four dependency providers. One
 * of the two create overloads makes the factory, and each provider is kept in a final field. On
 * every get() call, twenty-three of them are resolved and passed to newInstance in constructor
 * order. The twenty-fourth, the NetworkConnectivityObserver, is then handed to
 * BaseViewModel_MembersInjector on the finished instance. Nothing is cached here, so each get()
 * yields a new view model. Every method passes arguments by position, so adding, removing or
 * reordering a dependency means changing the constructor, both create overloads, get and
 * newInstance together.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.navigation.Screen;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_home.usecase.CanNavigateToSessionUseCase;
import valsalio.amooz.feature_home.usecase.GetNextSessionUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetCourseSessionsUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetLessonUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase;
import valsalio.amooz.feature_mediacast.usecase.AnalyzeMediacastSentencesUseCase;
import valsalio.amooz.feature_mediacast_domain.usecase.GetLexemeStateUseCase;
import valsalio.amooz.feature_mediacast_domain.usecase.GetMediacastUseCase;
import valsalio.amooz.feature_mediacast_domain.usecase.SetMediacastExperienceAndSyncBackgroundUseCase;
import valsalio.amooz.feature_shared_domain.VideoController;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase;

public final class MediacastScreenViewModel_Factory implements Factory<MediacastScreenViewModel> {
  /**
   * The provider fields are assigned once in the constructor and only read in get(), so the
   * factory holds no other state and a single factory can build any number of view models.
   */
  private final Provider<Screen.Mediacast.Contracts> screenContractsProvider;

  /**
   * Whether a provider hands back a shared or a fresh object depends on how its binding is scoped
   * elsewhere; this factory calls get() on it exactly once per view model built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VideoController> videoControllerProvider;

  private final Provider<AnalyzeMediacastSentencesUseCase> analyzeMediacastSentencesUseCaseProvider;

  private final Provider<GetLexemeStateUseCase> getLexemeStateUseCaseProvider;

  private final Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<GetNonExistsLexemeDefinitionsUseCase> getNonExistsLexemeDefinitionsUseCaseProvider;

  private final Provider<GetMediacastUseCase> getMediacastUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SetMediacastExperienceAndSyncBackgroundUseCase> setMediacastExperienceAndSyncBackgroundUseCaseProvider;

  private final Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider;

  private final Provider<GetCourseSessionsUseCase> getCourseSessionsUseCaseProvider;

  /**
   * The name says GetCurrentCourseUseCase but the type is GetCurrentCourseFlowUseCase. The same
   * name is used for the parameter in the constructor, both create overloads and newInstance, so
   * search by this name when tracing the dependency.
   */
  private final Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider;

  private final Provider<GetLessonUseCase> getLessonUseCaseProvider;

  private final Provider<GetNextSessionUseCase> getNextSessionUseCaseProvider;

  private final Provider<CanNavigateToSessionUseCase> canNavigateToSessionUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  /**
   * The only provider not passed to the view model constructor. get() reads it after construction
   * and routes it through BaseViewModel_MembersInjector, and newInstance never receives it.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers without calling them, so creating the factory resolves no dependency;
   * resolution happens only when get() runs. Parameter order matches the field order and the
   * argument order used by both create overloads. Since every type here is distinct, a swapped
   * argument fails to compile rather than mixing up dependencies.
   */
  public MediacastScreenViewModel_Factory(
      Provider<Screen.Mediacast.Contracts> screenContractsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<AnalyzeMediacastSentencesUseCase> analyzeMediacastSentencesUseCaseProvider,
      Provider<GetLexemeStateUseCase> getLexemeStateUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetNonExistsLexemeDefinitionsUseCase> getNonExistsLexemeDefinitionsUseCaseProvider,
      Provider<GetMediacastUseCase> getMediacastUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SetMediacastExperienceAndSyncBackgroundUseCase> setMediacastExperienceAndSyncBackgroundUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<GetCourseSessionsUseCase> getCourseSessionsUseCaseProvider,
      Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      Provider<GetLessonUseCase> getLessonUseCaseProvider,
      Provider<GetNextSessionUseCase> getNextSessionUseCaseProvider,
      Provider<CanNavigateToSessionUseCase> canNavigateToSessionUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.screenContractsProvider = screenContractsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.videoControllerProvider = videoControllerProvider;
    this.analyzeMediacastSentencesUseCaseProvider = analyzeMediacastSentencesUseCaseProvider;
    this.getLexemeStateUseCaseProvider = getLexemeStateUseCaseProvider;
    this.setLexemeStateUseCaseProvider = setLexemeStateUseCaseProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.getNonExistsLexemeDefinitionsUseCaseProvider = getNonExistsLexemeDefinitionsUseCaseProvider;
    this.getMediacastUseCaseProvider = getMediacastUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.canShowVpnWarningUseCaseProvider = canShowVpnWarningUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.setMediacastExperienceAndSyncBackgroundUseCaseProvider = setMediacastExperienceAndSyncBackgroundUseCaseProvider;
    this.getBoosterRemainingTimeUseCaseProvider = getBoosterRemainingTimeUseCaseProvider;
    this.getCourseSessionsUseCaseProvider = getCourseSessionsUseCaseProvider;
    this.getCurrentCourseUseCaseProvider = getCurrentCourseUseCaseProvider;
    this.getLessonUseCaseProvider = getLessonUseCaseProvider;
    this.getNextSessionUseCaseProvider = getNextSessionUseCaseProvider;
    this.canNavigateToSessionUseCaseProvider = canNavigateToSessionUseCaseProvider;
    this.utilProvider = utilProvider;
    // This assignment is kept with the others even though the provider is used only after
    // construction in get().
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Every call builds and returns a new MediacastScreenViewModel. For example, two calls make
   * forty-eight provider.get() calls in total: twenty-four for each view model.
   */
  @Override
  public MediacastScreenViewModel get() {
    // Resolves the twenty-three constructor dependencies in the order of the newInstance
    // parameters, with each provider queried once. If any provider throws, no view model is
    // returned and the member injection below never runs.
    MediacastScreenViewModel instance = newInstance(screenContractsProvider.get(), savedStateHandleProvider.get(), videoControllerProvider.get(), analyzeMediacastSentencesUseCaseProvider.get(), getLexemeStateUseCaseProvider.get(), setLexemeStateUseCaseProvider.get(), doIHaveProductUseCaseProvider.get(), getNonExistsLexemeDefinitionsUseCaseProvider.get(), getMediacastUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), canShowVpnWarningUseCaseProvider.get(), resourceProvider.get(), downloadManagerProvider.get(), eventTrackerProvider.get(), setMediacastExperienceAndSyncBackgroundUseCaseProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), getCourseSessionsUseCaseProvider.get(), getCurrentCourseUseCaseProvider.get(), getLessonUseCaseProvider.get(), getNextSessionUseCaseProvider.get(), canNavigateToSessionUseCaseProvider.get(), utilProvider.get());
    // Runs only after the constructor has returned, so code inside the MediacastScreenViewModel
    // constructor runs before the NetworkConnectivityObserver is handed over. Without this call,
    // the instance returned here would never receive the observer from this factory.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The returned instance has both its constructor dependencies and the injected observer, which
    // is what separates it from a bare newInstance result.
    return instance;
  }

  /**
   * Accepts plain javax.inject providers. Each one is adapted with Providers.asDaggerProvider
   * before the constructor is called, so the fields always hold dagger.internal.Provider values
   * whichever overload is used.
   */
  public static MediacastScreenViewModel_Factory create(
      javax.inject.Provider<Screen.Mediacast.Contracts> screenContractsProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VideoController> videoControllerProvider,
      javax.inject.Provider<AnalyzeMediacastSentencesUseCase> analyzeMediacastSentencesUseCaseProvider,
      javax.inject.Provider<GetLexemeStateUseCase> getLexemeStateUseCaseProvider,
      javax.inject.Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<GetNonExistsLexemeDefinitionsUseCase> getNonExistsLexemeDefinitionsUseCaseProvider,
      javax.inject.Provider<GetMediacastUseCase> getMediacastUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<SetMediacastExperienceAndSyncBackgroundUseCase> setMediacastExperienceAndSyncBackgroundUseCaseProvider,
      javax.inject.Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<GetCourseSessionsUseCase> getCourseSessionsUseCaseProvider,
      javax.inject.Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      javax.inject.Provider<GetLessonUseCase> getLessonUseCaseProvider,
      javax.inject.Provider<GetNextSessionUseCase> getNextSessionUseCaseProvider,
      javax.inject.Provider<CanNavigateToSessionUseCase> canNavigateToSessionUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wraps the twenty-four providers in the same order as the constructor parameters. Each type
    // argument is spelled out to match that parameter's expected type.
    return new MediacastScreenViewModel_Factory(Providers.<Screen.Mediacast.Contracts>asDaggerProvider(screenContractsProvider), Providers.<SavedStateHandle>asDaggerProvider(savedStateHandleProvider), Providers.<VideoController>asDaggerProvider(videoControllerProvider), Providers.<AnalyzeMediacastSentencesUseCase>asDaggerProvider(analyzeMediacastSentencesUseCaseProvider), Providers.<GetLexemeStateUseCase>asDaggerProvider(getLexemeStateUseCaseProvider), Providers.<SetLexemeStateUseCase>asDaggerProvider(setLexemeStateUseCaseProvider), Providers.<DoIHaveProductUseCase>asDaggerProvider(doIHaveProductUseCaseProvider), Providers.<GetNonExistsLexemeDefinitionsUseCase>asDaggerProvider(getNonExistsLexemeDefinitionsUseCaseProvider), Providers.<GetMediacastUseCase>asDaggerProvider(getMediacastUseCaseProvider), Providers.<SetAppStateUseCase>asDaggerProvider(setAppStateUseCaseProvider), Providers.<GetAppStateUseCase>asDaggerProvider(getAppStateUseCaseProvider), Providers.<CanShowVpnWarningUseCase>asDaggerProvider(canShowVpnWarningUseCaseProvider), Providers.<ResourceProvider>asDaggerProvider(resourceProvider), Providers.<DownloadManager>asDaggerProvider(downloadManagerProvider), Providers.<EventTracker>asDaggerProvider(eventTrackerProvider), Providers.<SetMediacastExperienceAndSyncBackgroundUseCase>asDaggerProvider(setMediacastExperienceAndSyncBackgroundUseCaseProvider), Providers.<GetBoosterRemainingTimeUseCase>asDaggerProvider(getBoosterRemainingTimeUseCaseProvider), Providers.<GetCourseSessionsUseCase>asDaggerProvider(getCourseSessionsUseCaseProvider), Providers.<GetCurrentCourseFlowUseCase>asDaggerProvider(getCurrentCourseUseCaseProvider), Providers.<GetLessonUseCase>asDaggerProvider(getLessonUseCaseProvider), Providers.<GetNextSessionUseCase>asDaggerProvider(getNextSessionUseCaseProvider), Providers.<CanNavigateToSessionUseCase>asDaggerProvider(canNavigateToSessionUseCaseProvider), Providers.<UtilProvider>asDaggerProvider(utilProvider), Providers.<NetworkConnectivityObserver>asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes providers that are already of the dagger.internal.Provider type and passes them on
   * unchanged, with no wrapping. Each call makes a new factory that shares nothing with factories
   * from earlier calls except the providers passed in.
   */
  public static MediacastScreenViewModel_Factory create(
      Provider<Screen.Mediacast.Contracts> screenContractsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<AnalyzeMediacastSentencesUseCase> analyzeMediacastSentencesUseCaseProvider,
      Provider<GetLexemeStateUseCase> getLexemeStateUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetNonExistsLexemeDefinitionsUseCase> getNonExistsLexemeDefinitionsUseCaseProvider,
      Provider<GetMediacastUseCase> getMediacastUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SetMediacastExperienceAndSyncBackgroundUseCase> setMediacastExperienceAndSyncBackgroundUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<GetCourseSessionsUseCase> getCourseSessionsUseCaseProvider,
      Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      Provider<GetLessonUseCase> getLessonUseCaseProvider,
      Provider<GetNextSessionUseCase> getNextSessionUseCaseProvider,
      Provider<CanNavigateToSessionUseCase> canNavigateToSessionUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The arguments follow the constructor's parameter order one to one, including the final
    // NetworkConnectivityObserver provider.
    return new MediacastScreenViewModel_Factory(screenContractsProvider, savedStateHandleProvider, videoControllerProvider, analyzeMediacastSentencesUseCaseProvider, getLexemeStateUseCaseProvider, setLexemeStateUseCaseProvider, doIHaveProductUseCaseProvider, getNonExistsLexemeDefinitionsUseCaseProvider, getMediacastUseCaseProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, canShowVpnWarningUseCaseProvider, resourceProvider, downloadManagerProvider, eventTrackerProvider, setMediacastExperienceAndSyncBackgroundUseCaseProvider, getBoosterRemainingTimeUseCaseProvider, getCourseSessionsUseCaseProvider, getCurrentCourseUseCaseProvider, getLessonUseCaseProvider, getNextSessionUseCaseProvider, canNavigateToSessionUseCaseProvider, utilProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls the MediacastScreenViewModel constructor with the twenty-three resolved dependencies and
   * nothing else. An instance made this way has not yet received the NetworkConnectivityObserver.
   * To match what get() returns, a caller using newInstance directly follows it with
   * BaseViewModel_MembersInjector or MediacastScreenViewModel_MembersInjector.
   */
  public static MediacastScreenViewModel newInstance(Screen.Mediacast.Contracts screenContracts,
      SavedStateHandle savedStateHandle, VideoController videoController,
      AnalyzeMediacastSentencesUseCase analyzeMediacastSentencesUseCase,
      GetLexemeStateUseCase getLexemeStateUseCase,
      SetLexemeStateUseCase setLexemeStateUseCase, DoIHaveProductUseCase doIHaveProductUseCase,
      GetNonExistsLexemeDefinitionsUseCase getNonExistsLexemeDefinitionsUseCase,
      GetMediacastUseCase getMediacastUseCase, SetAppStateUseCase setAppStateUseCase,
      GetAppStateUseCase getAppStateUseCase, CanShowVpnWarningUseCase canShowVpnWarningUseCase,
      ResourceProvider resourceProvider, DownloadManager downloadManager,
      EventTracker eventTracker,
      SetMediacastExperienceAndSyncBackgroundUseCase setMediacastExperienceAndSyncBackgroundUseCase,
      GetBoosterRemainingTimeUseCase getBoosterRemainingTimeUseCase,
      GetCourseSessionsUseCase getCourseSessionsUseCase,
      GetCurrentCourseFlowUseCase getCurrentCourseUseCase, GetLessonUseCase getLessonUseCase,
      GetNextSessionUseCase getNextSessionUseCase,
      CanNavigateToSessionUseCase canNavigateToSessionUseCase, UtilProvider utilProvider) {
    // Performs no checks of its own, so any validation of the arguments, null ones included, is
    // left to the MediacastScreenViewModel constructor.
    return new MediacastScreenViewModel(screenContracts, savedStateHandle, videoController, analyzeMediacastSentencesUseCase, getLexemeStateUseCase, setLexemeStateUseCase, doIHaveProductUseCase, getNonExistsLexemeDefinitionsUseCase, getMediacastUseCase, setAppStateUseCase, getAppStateUseCase, canShowVpnWarningUseCase, resourceProvider, downloadManager, eventTracker, setMediacastExperienceAndSyncBackgroundUseCase, getBoosterRemainingTimeUseCase, getCourseSessionsUseCase, getCurrentCourseUseCase, getLessonUseCase, getNextSessionUseCase, canNavigateToSessionUseCase, utilProvider);
  }
}
