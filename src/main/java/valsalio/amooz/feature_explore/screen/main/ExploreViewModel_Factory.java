/*
 * Builds ExploreViewModel objects for Dagger from eleven stored providers. get() resolves ten of
 * them in constructor order and passes them to newInstance. It then resolves the eleventh, the
 * network connectivity observer, and sets it on the finished object through
 * BaseViewModel_MembersInjector. The two static create overloads give the same factory from either
 * javax.inject or Dagger providers. Adding a constructor dependency means updating the fields, the
 * constructor, both create overloads, get() and newInstance together, keeping one argument order.
 */
package valsalio.amooz.feature_explore.screen.main;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_explore_domain.usecase.GetExploreListFlowUseCase;
import valsalio.amooz.feature_explore_domain.usecase.GetLatestPlayedCoursesUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetPassedSessionsCountUseCase;
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase;
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase;

public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  private final Provider<GetPassedSessionsCountUseCase> getPassedSessionsCountUseCaseProvider;

  private final Provider<GetExploreListFlowUseCase> getExploreListFlowUseCaseProvider;

  private final Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider;

  /**
   * Despite its name, this field supplies a GetCurrentCourseFlowUseCase, and that is the type
   * passed to the fourth constructor parameter.
   */
  private final Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider;

  private final Provider<GetLatestPlayedCoursesUseCase> getLatestPlayedCoursesUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Named just resourceProvider, this is a Provider of ResourceProvider; get() calls it once to
   * obtain the ResourceProvider instance.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Only this provider bypasses the constructor; it is used for member injection after
   * construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * The parameter order matches the field order, and create and get() rely on that order, so two
   * providers of different types cannot silently swap.
   */
  public ExploreViewModel_Factory(
      Provider<GetPassedSessionsCountUseCase> getPassedSessionsCountUseCaseProvider,
      Provider<GetExploreListFlowUseCase> getExploreListFlowUseCaseProvider,
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<GetLatestPlayedCoursesUseCase> getLatestPlayedCoursesUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getPassedSessionsCountUseCaseProvider = getPassedSessionsCountUseCaseProvider;
    this.getExploreListFlowUseCaseProvider = getExploreListFlowUseCaseProvider;
    this.setCurrentCourseUseCaseProvider = setCurrentCourseUseCaseProvider;
    this.getCurrentCourseUseCaseProvider = getCurrentCourseUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.isDirectPurchaseSafeUseCaseProvider = isDirectPurchaseSafeUseCaseProvider;
    this.getLatestPlayedCoursesUseCaseProvider = getLatestPlayedCoursesUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourceProvider = resourceProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ExploreViewModel get() {
    // The ten arguments follow newInstance's order. The EventTracker comes from
    // eventTrackerProvider and lands in the parameter named tracker.
    ExploreViewModel instance = newInstance(getPassedSessionsCountUseCaseProvider.get(), getExploreListFlowUseCaseProvider.get(), setCurrentCourseUseCaseProvider.get(), getCurrentCourseUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), getLatestPlayedCoursesUseCaseProvider.get(), eventTrackerProvider.get(), resourceProvider.get());
    // The observer is set after construction, so the constructor body cannot rely on it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static ExploreViewModel_Factory create(
      javax.inject.Provider<GetPassedSessionsCountUseCase> getPassedSessionsCountUseCaseProvider,
      javax.inject.Provider<GetExploreListFlowUseCase> getExploreListFlowUseCaseProvider,
      javax.inject.Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      javax.inject.Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      javax.inject.Provider<GetLatestPlayedCoursesUseCase> getLatestPlayedCoursesUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Converts each of the eleven javax.inject providers with Providers.asDaggerProvider before
    // handing them to the constructor in the same order.
    return new ExploreViewModel_Factory(Providers.asDaggerProvider(getPassedSessionsCountUseCaseProvider), Providers.asDaggerProvider(getExploreListFlowUseCaseProvider), Providers.asDaggerProvider(setCurrentCourseUseCaseProvider), Providers.asDaggerProvider(getCurrentCourseUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(isDirectPurchaseSafeUseCaseProvider), Providers.asDaggerProvider(getLatestPlayedCoursesUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static ExploreViewModel_Factory create(
      Provider<GetPassedSessionsCountUseCase> getPassedSessionsCountUseCaseProvider,
      Provider<GetExploreListFlowUseCase> getExploreListFlowUseCaseProvider,
      Provider<SetCurrentCourseUseCase> setCurrentCourseUseCaseProvider,
      Provider<GetCurrentCourseFlowUseCase> getCurrentCourseUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<GetLatestPlayedCoursesUseCase> getLatestPlayedCoursesUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Passes the Dagger providers straight through with no wrapping.
    return new ExploreViewModel_Factory(getPassedSessionsCountUseCaseProvider, getExploreListFlowUseCaseProvider, setCurrentCourseUseCaseProvider, getCurrentCourseUseCaseProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, getLatestPlayedCoursesUseCaseProvider, eventTrackerProvider, resourceProvider, networkConnectivityObserverProvider);
  }

  /**
   * Omits the observer, so an ExploreViewModel built only through this method has the observer
   * unset until a members injector runs.
   */
  public static ExploreViewModel newInstance(
      GetPassedSessionsCountUseCase getPassedSessionsCountUseCase,
      GetExploreListFlowUseCase getExploreListFlowUseCase,
      SetCurrentCourseUseCase setCurrentCourseUseCase,
      GetCurrentCourseFlowUseCase getCurrentCourseUseCase, SetAppStateUseCase setAppStateUseCase,
      GetAppStateUseCase getAppStateUseCase, IsDirectPurchaseSafeUseCase isDirectPurchaseSafeUseCase,
      GetLatestPlayedCoursesUseCase getLatestPlayedCoursesUseCase, EventTracker tracker,
      ResourceProvider resourceProvider) {
    return new ExploreViewModel(getPassedSessionsCountUseCase, getExploreListFlowUseCase, setCurrentCourseUseCase, getCurrentCourseUseCase, setAppStateUseCase, getAppStateUseCase, isDirectPurchaseSafeUseCase, getLatestPlayedCoursesUseCase, tracker, resourceProvider);
  }
}
