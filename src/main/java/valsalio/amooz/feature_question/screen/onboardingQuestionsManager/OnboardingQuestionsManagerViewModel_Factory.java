/*
 * Builds OnboardingQuestionsManagerViewModel for Dagger from eleven providers, one per dependency.
 * On each get() it first calls the ten-argument constructor through newInstance, then sets the
 * network connectivity observer on the finished instance through BaseViewModel_MembersInjector. So
 * the observer is not yet set while the constructor body runs. The two create overloads differ
 * only in the provider type they accept: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, and dagger.internal providers are passed on unchanged.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase;
import valsalio.amooz.feature_question_domain.use_case.GetOnboardingQuestionsUseCase;
import valsalio.amooz.feature_question_domain.use_case.GetOnboardingResultUseCase;
import valsalio.amooz.feature_question_domain.use_case.GetQuestionsDataResourcesUseCase;

public final class OnboardingQuestionsManagerViewModel_Factory implements Factory<OnboardingQuestionsManagerViewModel> {
  /**
   * Each provider field is read once per get() call. Whether that yields a shared or a new
   * dependency depends on how the dependency is bound, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetQuestionsDataResourcesUseCase> getQuestionsDataResourcesUseCaseProvider;

  private final Provider<GetOnboardingQuestionsUseCase> getOnboardingQuestionsUseCaseProvider;

  private final Provider<GetOnboardingResultUseCase> getOnboardingResultUseCaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Passed to the constructor as externalScope, a CoroutineScope supplied from outside the view
   * model rather than one it creates.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Unlike the other ten providers, this one is never passed to the constructor. It is only used
   * after construction, for member injection.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider only fails later, when
   * get() dereferences it.
   */
  public OnboardingQuestionsManagerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetQuestionsDataResourcesUseCase> getQuestionsDataResourcesUseCaseProvider,
      Provider<GetOnboardingQuestionsUseCase> getOnboardingQuestionsUseCaseProvider,
      Provider<GetOnboardingResultUseCase> getOnboardingResultUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getQuestionsDataResourcesUseCaseProvider = getQuestionsDataResourcesUseCaseProvider;
    this.getOnboardingQuestionsUseCaseProvider = getOnboardingQuestionsUseCaseProvider;
    this.getOnboardingResultUseCaseProvider = getOnboardingResultUseCaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.setCurrentCourseUseCaseProvider = setCurrentCourseUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public OnboardingQuestionsManagerViewModel get() {
    // Argument order must match newInstance's parameter order exactly. Several parameters have
    // distinct types, so a swap would usually not compile. Each call to get() produces a new view
    // model.
    OnboardingQuestionsManagerViewModel instance = newInstance(savedStateHandleProvider.get(), getQuestionsDataResourcesUseCaseProvider.get(), getOnboardingQuestionsUseCaseProvider.get(), getOnboardingResultUseCaseProvider.get(), downloadManagerProvider.get(), setCurrentCourseUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), resourceProvider.get(), externalScopeProvider.get());
    // Runs after construction because it needs the built instance. If this line is dropped, the
    // base view model's observer is never set by this factory.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each of the eleven is adapted with
   * Providers.asDaggerProvider before reaching the constructor, so the stored fields are always
   * dagger.internal providers.
   */
  public static OnboardingQuestionsManagerViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetQuestionsDataResourcesUseCase> getQuestionsDataResourcesUseCaseProvider,
      javax.inject.Provider<GetOnboardingQuestionsUseCase> getOnboardingQuestionsUseCaseProvider,
      javax.inject.Provider<GetOnboardingResultUseCase> getOnboardingResultUseCaseProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider,
      javax.inject.Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OnboardingQuestionsManagerViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getQuestionsDataResourcesUseCaseProvider), Providers.asDaggerProvider(getOnboardingQuestionsUseCaseProvider), Providers.asDaggerProvider(getOnboardingResultUseCaseProvider), Providers.asDaggerProvider(downloadManagerProvider), Providers.asDaggerProvider(setCurrentCourseUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for providers that are already dagger.internal providers. They are handed straight to
   * the constructor without wrapping.
   */
  public static OnboardingQuestionsManagerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetQuestionsDataResourcesUseCase> getQuestionsDataResourcesUseCaseProvider,
      Provider<GetOnboardingQuestionsUseCase> getOnboardingQuestionsUseCaseProvider,
      Provider<GetOnboardingResultUseCase> getOnboardingResultUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OnboardingQuestionsManagerViewModel_Factory(savedStateHandleProvider, getQuestionsDataResourcesUseCaseProvider, getOnboardingQuestionsUseCaseProvider, getOnboardingResultUseCaseProvider, downloadManagerProvider, setCurrentCourseUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, resourceProvider, externalScopeProvider, networkConnectivityObserverProvider);
  }

  /**
   * Performs constructor injection only. A caller that uses it directly gets a view model whose
   * network observer has not been injected, and must inject it separately, for example through the
   * view model's MembersInjector.
   */
  public static OnboardingQuestionsManagerViewModel newInstance(
      SavedStateHandle savedStateHandle,
      GetQuestionsDataResourcesUseCase getQuestionsDataResourcesUseCase,
      GetOnboardingQuestionsUseCase getOnboardingQuestionsUseCase,
      GetOnboardingResultUseCase getOnboardingResultUseCase, DownloadManager downloadManager,
      SetCurrentCourseUseCase setCurrentCourseUseCase, GetAppStateUseCase getAppStateUseCase,
      SetAppStateUseCase setAppStateUseCase, ResourceProvider resourceProvider,
      CoroutineScope externalScope) {
    return new OnboardingQuestionsManagerViewModel(savedStateHandle, getQuestionsDataResourcesUseCase, getOnboardingQuestionsUseCase, getOnboardingResultUseCase, downloadManager, setCurrentCourseUseCase, getAppStateUseCase, setAppStateUseCase, resourceProvider, externalScope);
  }
}
