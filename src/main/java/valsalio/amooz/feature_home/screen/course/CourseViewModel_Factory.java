/*
 * Creates CourseViewModel instances for Dagger in two stages: three use cases resolved from
 * providers go to the constructor, and afterwards a NetworkConnectivityObserver is set on the new
 * object through BaseViewModel_MembersInjector. The observer is therefore not a constructor
 * argument, and newInstance alone returns a view model without it. The create overloads differ
 * only in whether the four providers arrive as javax.inject or as Dagger provider types.
 */
package valsalio.amooz.feature_home.screen.course;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetCourseListUseCase;
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase;

public final class CourseViewModel_Factory implements Factory<CourseViewModel> {
  private final Provider<GetCourseListUseCase> getCourseListUseCaseProvider;

  private final Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  /**
   * This provider is resolved separately from the other three, and only after the view model
   * exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CourseViewModel_Factory(Provider<GetCourseListUseCase> getCourseListUseCaseProvider,
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getCourseListUseCaseProvider = getCourseListUseCaseProvider;
    this.setCurrentCourseUseCaseProvider = setCurrentCourseUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public CourseViewModel get() {
    // The constructor dependencies are resolved left to right; the observer provider has not been
    // called yet at this point.
    CourseViewModel instance = newInstance(getCourseListUseCaseProvider.get(), setCurrentCourseUseCaseProvider.get(), getAppStateUseCaseProvider.get());
    // This runs after construction, so the observer is not yet set while CourseViewModel's
    // constructor runs, and code there cannot rely on it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static CourseViewModel_Factory create(
      javax.inject.Provider<GetCourseListUseCase> getCourseListUseCaseProvider,
      javax.inject.Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider before it is stored.
    return new CourseViewModel_Factory(Providers.asDaggerProvider(getCourseListUseCaseProvider), Providers.asDaggerProvider(setCurrentCourseUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static CourseViewModel_Factory create(
      Provider<GetCourseListUseCase> getCourseListUseCaseProvider,
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CourseViewModel_Factory(getCourseListUseCaseProvider, setCurrentCourseUseCaseProvider, getAppStateUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Skips member injection: a view model built here has no observer set unless the caller injects
   * one.
   */
  public static CourseViewModel newInstance(GetCourseListUseCase getCourseListUseCase,
      SetCurrentCourseUseCase setCurrentCourseUseCase, GetAppStateUseCase getAppStateUseCase) {
    return new CourseViewModel(getCourseListUseCase, setCurrentCourseUseCase, getAppStateUseCase);
  }
}
