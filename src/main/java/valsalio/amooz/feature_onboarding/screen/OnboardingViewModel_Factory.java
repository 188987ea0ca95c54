/*
 * Builds OnboardingViewModel for Hilt in two steps: first the constructor with thirteen
 * dependencies, then the network connectivity observer set through the base view model's member
 * injector. Fourteen providers are stored at construction and read only inside get, so each get
 * call resolves every dependency at that moment and constructs a new view model. Two create
 * overloads accept either javax.inject or Dagger providers, and newInstance performs only the
 * constructor step.
 */
package valsalio.amooz.feature_onboarding.screen;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase;
import valsalio.amooz.feature_onboarding_domain.usecase.GetOnboardingResourcesUseCase;
import valsalio.amooz.feature_onboarding_domain.usecase.GetOnboardingUseCase;
import valsalio.amooz.feature_onboarding_domain.usecase.SetOnboardingAnswerUseCase;
import valsalio.amooz.feature_settings_domain.usecase.LogOutUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateUserProfileUseCase;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * The first thirteen fields feed the constructor in declaration order. For example,
   * getRegisteredUserUseCaseProvider becomes argument one and externalScopeProvider argument
   * thirteen. Keep these fields aligned with newInstance's parameters whenever a dependency is
   * added or removed.
   */
  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider;

  private final Provider<SetOnboardingAnswerUseCase> setOnboardingAnswerUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  /**
   * Typed for GetCurrentCourseFlowUseCase; its value arrives in newInstance as
   * getCurrentCourseFlowUseCase, the sixth argument.
   */
  private final Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider;

  /**
   * Holds a Provider of ResourceProvider, and get calls its get to obtain the ResourceProvider
   * itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  private final Provider<LogOutUseCase> logOutProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<GetOnboardingResourcesUseCase> getOnboardingResourcesUseCaseProvider;

  /**
   * Supplies the CoroutineScope passed as externalScope, the last constructor argument.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Not a constructor argument: get uses this provider only after construction, to set the base
   * view model's connectivity observer.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get. A null
   * provider is not rejected here and only fails with a NullPointerException once get dereferences
   * it.
   */
  public OnboardingViewModel_Factory(
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider,
      Provider<SetOnboardingAnswerUseCase> setOnboardingAnswerUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<LogOutUseCase> logOutProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<GetOnboardingResourcesUseCase> getOnboardingResourcesUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getOnboardingUseCaseProvider = getOnboardingUseCaseProvider;
    this.setOnboardingAnswerUseCaseProvider = setOnboardingAnswerUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getCurrentCourseUseCaseProvider = getCurrentCourseUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.logOutProvider = logOutProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.getOnboardingResourcesUseCaseProvider = getOnboardingResourcesUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Resolves the thirteen constructor dependencies in newInstance's parameter order and builds
    // the view model; every call yields a new instance with freshly obtained dependencies.
    OnboardingViewModel instance = newInstance(getRegisteredUserUseCaseProvider.get(), getOnboardingUseCaseProvider.get(), setOnboardingAnswerUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getCurrentCourseUseCaseProvider.get(), resourceProvider.get(), updateUserProfileUseCaseProvider.get(), logOutProvider.get(), eventTrackerProvider.get(), downloadManagerProvider.get(), getOnboardingResourcesUseCaseProvider.get(), externalScopeProvider.get());
    // Member injection needs the finished instance, so the observer is supplied only after the
    // constructor returns and cannot be relied on from inside it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * For javax.inject providers: each of the fourteen is wrapped by Providers.asDaggerProvider
   * before it reaches the constructor, so the factory always holds Dagger's Provider type.
   */
  public static OnboardingViewModel_Factory create(
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider,
      javax.inject.Provider<SetOnboardingAnswerUseCase> setOnboardingAnswerUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      javax.inject.Provider<LogOutUseCase> logOutProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider,
      javax.inject.Provider<GetOnboardingResourcesUseCase> getOnboardingResourcesUseCaseProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OnboardingViewModel_Factory(Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getOnboardingUseCaseProvider), Providers.asDaggerProvider(setOnboardingAnswerUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getCurrentCourseUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(updateUserProfileUseCaseProvider), Providers.asDaggerProvider(logOutProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(downloadManagerProvider), Providers.asDaggerProvider(getOnboardingResourcesUseCaseProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * For Dagger providers, which are stored unchanged; both overloads yield an equivalent factory.
   */
  public static OnboardingViewModel_Factory create(
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider,
      Provider<SetOnboardingAnswerUseCase> setOnboardingAnswerUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<LogOutUseCase> logOutProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<GetOnboardingResourcesUseCase> getOnboardingResourcesUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OnboardingViewModel_Factory(getRegisteredUserUseCaseProvider, getOnboardingUseCaseProvider, setOnboardingAnswerUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, getCurrentCourseUseCaseProvider, resourceProvider, updateUserProfileUseCaseProvider, logOutProvider, eventTrackerProvider, downloadManagerProvider, getOnboardingResourcesUseCaseProvider, externalScopeProvider, networkConnectivityObserverProvider);
  }

  /**
   * Runs only the constructor step. A view model built here directly lacks the connectivity
   * observer until a caller injects it, as get does through BaseViewModel_MembersInjector.
   */
  public static OnboardingViewModel newInstance(GetRegisteredUserUseCase getRegisteredUserUseCase,
      GetOnboardingUseCase getOnboardingUseCase,
      SetOnboardingAnswerUseCase setOnboardingAnswerUseCase,
      GetAppStateUseCase getAppStateUseCase, SetAppStateUseCase setAppStateUseCase,
      GetCurrentCourseFlowUseCase getCurrentCourseFlowUseCase,
      ResourceProvider resourceProvider, UpdateUserProfileUseCase updateUserProfileUseCase,
      LogOutUseCase logOutUseCase, EventTracker eventTracker, DownloadManager downloadManager,
      GetOnboardingResourcesUseCase getOnboardingResourcesUseCase,
      CoroutineScope externalScope) {
    // Arguments pass through in declaration order; the fourteenth provider contributes nothing at
    // this point.
    return new OnboardingViewModel(getRegisteredUserUseCase, getOnboardingUseCase, setOnboardingAnswerUseCase, getAppStateUseCase, setAppStateUseCase, getCurrentCourseFlowUseCase, resourceProvider, updateUserProfileUseCase, logOutUseCase, eventTracker, downloadManager, getOnboardingResourcesUseCase, externalScope);
  }
}
