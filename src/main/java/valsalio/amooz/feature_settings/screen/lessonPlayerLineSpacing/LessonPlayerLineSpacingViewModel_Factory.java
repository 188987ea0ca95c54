/*
 * Builds LessonPlayerLineSpacingViewModel instances. get() passes a SetAppStateUseCase and a
 * GetAppStateUseCase to the constructor, then sets the network connectivity observer via
 * BaseViewModel_MembersInjector before returning. Unlike the lesson player setting factory, it
 * takes no ResourceProvider and uses GetAppStateUseCase rather than the flow variant. newInstance
 * skips the observer step, and the javax create overload wraps its arguments with
 * Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class LessonPlayerLineSpacingViewModel_Factory implements Factory<LessonPlayerLineSpacingViewModel> {
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LessonPlayerLineSpacingViewModel_Factory(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public LessonPlayerLineSpacingViewModel get() {
    // Argument order must match the view model constructor: set use case first, then get use case.
    LessonPlayerLineSpacingViewModel instance = newInstance(setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get());
    // Runs after construction, so any code in the constructor executes before the observer is
    // assigned.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static LessonPlayerLineSpacingViewModel_Factory create(
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Converts each javax.inject provider to Dagger's Provider so the same constructor serves both
    // create overloads.
    return new LessonPlayerLineSpacingViewModel_Factory(Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static LessonPlayerLineSpacingViewModel_Factory create(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LessonPlayerLineSpacingViewModel_Factory(setAppStateUseCaseProvider, getAppStateUseCaseProvider, networkConnectivityObserverProvider);
  }

  public static LessonPlayerLineSpacingViewModel newInstance(SetAppStateUseCase setAppStateUseCase,
      GetAppStateUseCase getAppStateUseCase) {
    return new LessonPlayerLineSpacingViewModel(setAppStateUseCase, getAppStateUseCase);
  }
}
