/*
 * Builds IntroduceToFriendsViewModel instances for the dependency graph. get() pulls one value
 * from each of eight providers, passes seven of them to the constructor through newInstance, and
 * then sets the network connectivity observer on the base view model. The two create overloads
 * differ only in provider type, and the javax.inject one is wrapped into Dagger providers first.
 * Because the observer is assigned after construction, code run by the view model's constructor
 * cannot see it.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.GetInvitedFriendsUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.HaveAffiliateRewardUseCase;

/**
 * Holds one provider per dependency, each set once in the constructor and never reassigned.
 */
public final class IntroduceToFriendsViewModel_Factory implements Factory<IntroduceToFriendsViewModel> {
  private final Provider<GetInvitedFriendsUseCase> getInvitedFriendsUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<HaveAffiliateRewardUseCase> haveAffiliateRewardUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Not a constructor argument of the view model; get() uses it only for member injection after
   * the instance exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public IntroduceToFriendsViewModel_Factory(
      Provider<GetInvitedFriendsUseCase> getInvitedFriendsUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<HaveAffiliateRewardUseCase> haveAffiliateRewardUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Stores the providers without calling them, so no dependency is resolved until get() runs.
    this.getInvitedFriendsUseCaseProvider = getInvitedFriendsUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.utilProvider = utilProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.haveAffiliateRewardUseCaseProvider = haveAffiliateRewardUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public IntroduceToFriendsViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in the constructor's
    // parameter order. Each call builds a fresh view model because newInstance always uses new. If
    // the view model's constructor parameters change order, this line and newInstance must change
    // with them.
    IntroduceToFriendsViewModel instance = newInstance(getInvitedFriendsUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), resourceProvider.get(), utilProvider.get(), appBuildConfigProvider.get(), haveAffiliateRewardUseCaseProvider.get(), eventTrackerProvider.get());
    // Must follow construction: the observer is a member of the base class rather than a
    // constructor argument, so it can only be set once the instance has been returned.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Takes javax.inject providers and adapts each with Providers.asDaggerProvider, keeping the same
   * argument order, before calling the constructor.
   */
  public static IntroduceToFriendsViewModel_Factory create(
      javax.inject.Provider<GetInvitedFriendsUseCase> getInvitedFriendsUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<HaveAffiliateRewardUseCase> haveAffiliateRewardUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new IntroduceToFriendsViewModel_Factory(Providers.asDaggerProvider(getInvitedFriendsUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(haveAffiliateRewardUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger providers directly and passes them through unchanged.
   */
  public static IntroduceToFriendsViewModel_Factory create(
      Provider<GetInvitedFriendsUseCase> getInvitedFriendsUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<HaveAffiliateRewardUseCase> haveAffiliateRewardUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new IntroduceToFriendsViewModel_Factory(getInvitedFriendsUseCaseProvider, getRegisteredUserUseCaseProvider, resourceProvider, utilProvider, appBuildConfigProvider, haveAffiliateRewardUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Only constructs the view model and does not set the network connectivity observer. A caller
   * using this directly must inject the observer itself, as get() does.
   */
  public static IntroduceToFriendsViewModel newInstance(
      GetInvitedFriendsUseCase getInvitedFriendsUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, ResourceProvider resourceProvider,
      UtilProvider utilProvider, AppBuildConfig appBuildConfig,
      HaveAffiliateRewardUseCase haveAffiliateRewardUseCase, EventTracker eventTracker) {
    return new IntroduceToFriendsViewModel(getInvitedFriendsUseCase, getRegisteredUserUseCase, resourceProvider, utilProvider, appBuildConfig, haveAffiliateRewardUseCase, eventTracker);
  }
}
