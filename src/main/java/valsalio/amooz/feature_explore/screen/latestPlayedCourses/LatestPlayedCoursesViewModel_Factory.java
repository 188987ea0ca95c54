/*
 * Builds LatestPlayedCoursesViewModel objects for Dagger in two stages. get() resolves the three
 * stored providers once per call: two results go into the constructor through newInstance, and the
 * third is handed to BaseViewModel_MembersInjector to set the network connectivity observer on the
 * finished object. The two static create overloads produce the same factory from either
 * javax.inject or Dagger providers.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_explore_domain.usecase.GetLatestPlayedCoursesUseCase;
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase;

/**
 * Keeps no cached ViewModel, so every get() call builds a new one.
 */
public final class LatestPlayedCoursesViewModel_Factory implements Factory<LatestPlayedCoursesViewModel> {
  private final Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider;

  private final Provider<GetLatestPlayedCoursesUseCase> getLatestPlayedCoursesUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LatestPlayedCoursesViewModel_Factory(
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<GetLatestPlayedCoursesUseCase> getLatestPlayedCoursesUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.setCurrentCourseUseCaseProvider = setCurrentCourseUseCaseProvider;
    this.getLatestPlayedCoursesUseCaseProvider = getLatestPlayedCoursesUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public LatestPlayedCoursesViewModel get() {
    // Providers are asked again on each call, so whether the use cases are shared between
    // ViewModels depends on how those providers are scoped, not on this factory.
    LatestPlayedCoursesViewModel instance = newInstance(setCurrentCourseUseCaseProvider.get(), getLatestPlayedCoursesUseCaseProvider.get());
    // Injection runs only after the constructor returns, so the observer is not yet set while the
    // constructor body executes.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static LatestPlayedCoursesViewModel_Factory create(
      javax.inject.Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      javax.inject.Provider<GetLatestPlayedCoursesUseCase> getLatestPlayedCoursesUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor, which
    // accepts only Dagger providers, can take them.
    return new LatestPlayedCoursesViewModel_Factory(Providers.asDaggerProvider(setCurrentCourseUseCaseProvider), Providers.asDaggerProvider(getLatestPlayedCoursesUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static LatestPlayedCoursesViewModel_Factory create(
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<GetLatestPlayedCoursesUseCase> getLatestPlayedCoursesUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LatestPlayedCoursesViewModel_Factory(setCurrentCourseUseCaseProvider, getLatestPlayedCoursesUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Takes no observer, so a direct caller gets an object whose observer stays unset unless it also
   * runs the members injector.
   */
  public static LatestPlayedCoursesViewModel newInstance(
      SetCurrentCourseUseCase setCurrentCourseUseCase,
      GetLatestPlayedCoursesUseCase getLatestPlayedCoursesUseCase) {
    return new LatestPlayedCoursesViewModel(setCurrentCourseUseCase, getLatestPlayedCoursesUseCase);
  }
}
