/*
 * Builds DailyQuestViewModel for Dagger and Hilt from eight providers. Seven use cases and
 * services go into the constructor, and the network connectivity observer is set afterwards
 * through the base view model's member injector. get() is the runtime path: it pulls one value
 * from each provider, calls newInstance, then injects the observer before returning. The two
 * static create overloads only wrap or pass through providers. newInstance lets a caller build the
 * view model from ready values without any provider.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_competition_domain.usecase.GetChangedDailyQuestUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetDailyQuestFullUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestUseCase;
import valsalio.amooz.feature_competition_domain.usecase.IsFriendQuestExpiredUseCase;
import valsalio.amooz.feature_reward_domain.usecase.GetRewardsUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase;

public final class DailyQuestViewModel_Factory implements Factory<DailyQuestViewModel> {
  /**
   * The factory holds providers rather than values, so every get() call asks them again. Each
   * provider decides whether that yields a new object or a shared one.
   */
  private final Provider<GetDailyQuestFullUseCase> getDailyQuestFullUseCaseProvider;

  private final Provider<GetRewardsUseCase> getRewardsUseCaseProvider;

  private final Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider;

  private final Provider<GetChangedDailyQuestUseCase> getChangedDailyQuestUseCaseProvider;

  private final Provider<GetFriendlyQuestUseCase> getFriendlyQuestUseCaseProvider;

  private final Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * This is the only provider used for member injection instead of the constructor. It is read
   * after the view model exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the eight providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public DailyQuestViewModel_Factory(
      Provider<GetDailyQuestFullUseCase> getDailyQuestFullUseCaseProvider,
      Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<GetChangedDailyQuestUseCase> getChangedDailyQuestUseCaseProvider,
      Provider<GetFriendlyQuestUseCase> getFriendlyQuestUseCaseProvider,
      Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getDailyQuestFullUseCaseProvider = getDailyQuestFullUseCaseProvider;
    this.getRewardsUseCaseProvider = getRewardsUseCaseProvider;
    this.getStudentGemsUseCaseProvider = getStudentGemsUseCaseProvider;
    this.getChangedDailyQuestUseCaseProvider = getChangedDailyQuestUseCaseProvider;
    this.getFriendlyQuestUseCaseProvider = getFriendlyQuestUseCaseProvider;
    this.isFriendQuestExpiredUseCaseProvider = isFriendQuestExpiredUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public DailyQuestViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this fixed order, from
    // the full daily quest use case to the event tracker. If any get() throws, no view model is
    // built and the later providers are never asked.
    DailyQuestViewModel instance = newInstance(getDailyQuestFullUseCaseProvider.get(), getRewardsUseCaseProvider.get(), getStudentGemsUseCaseProvider.get(), getChangedDailyQuestUseCaseProvider.get(), getFriendlyQuestUseCaseProvider.get(), isFriendQuestExpiredUseCaseProvider.get(), eventTrackerProvider.get());
    // The observer is set only after construction, so DailyQuestViewModel's constructor and
    // initializers cannot use it. If this provider throws, the exception propagates and the new
    // instance is never returned.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * building the factory. The argument order must stay aligned with the constructor's parameters.
   */
  public static DailyQuestViewModel_Factory create(
      javax.inject.Provider<GetDailyQuestFullUseCase> getDailyQuestFullUseCaseProvider,
      javax.inject.Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      javax.inject.Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      javax.inject.Provider<GetChangedDailyQuestUseCase> getChangedDailyQuestUseCaseProvider,
      javax.inject.Provider<GetFriendlyQuestUseCase> getFriendlyQuestUseCaseProvider,
      javax.inject.Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new DailyQuestViewModel_Factory(Providers.asDaggerProvider(getDailyQuestFullUseCaseProvider), Providers.asDaggerProvider(getRewardsUseCaseProvider), Providers.asDaggerProvider(getStudentGemsUseCaseProvider), Providers.asDaggerProvider(getChangedDailyQuestUseCaseProvider), Providers.asDaggerProvider(getFriendlyQuestUseCaseProvider), Providers.asDaggerProvider(isFriendQuestExpiredUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger's own Provider type and passes each provider straight through with no wrapping.
   */
  public static DailyQuestViewModel_Factory create(
      Provider<GetDailyQuestFullUseCase> getDailyQuestFullUseCaseProvider,
      Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<GetChangedDailyQuestUseCase> getChangedDailyQuestUseCaseProvider,
      Provider<GetFriendlyQuestUseCase> getFriendlyQuestUseCaseProvider,
      Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new DailyQuestViewModel_Factory(getDailyQuestFullUseCaseProvider, getRewardsUseCaseProvider, getStudentGemsUseCaseProvider, getChangedDailyQuestUseCaseProvider, getFriendlyQuestUseCaseProvider, isFriendQuestExpiredUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model directly from ready values, with no providers and no member injection.
   * An instance from here has no connectivity observer until something injects one, for example
   * DailyQuestViewModel_MembersInjector.
   */
  public static DailyQuestViewModel newInstance(GetDailyQuestFullUseCase getDailyQuestFullUseCase,
      GetRewardsUseCase getRewardsUseCase, GetStudentGemsUseCase getStudentGemsUseCase,
      GetChangedDailyQuestUseCase getChangedDailyQuestUseCase,
      GetFriendlyQuestUseCase getFriendlyQuestUseCase,
      IsFriendQuestExpiredUseCase isFriendQuestExpiredUseCase, EventTracker eventTracker) {
    // Parameters are passed in the constructor's order. Every type is distinct, so if the
    // constructor's parameters are reordered, this line fails to compile instead of wiring the
    // wrong dependency.
    return new DailyQuestViewModel(getDailyQuestFullUseCase, getRewardsUseCase, getStudentGemsUseCase, getChangedDailyQuestUseCase, getFriendlyQuestUseCase, isFriendQuestExpiredUseCase, eventTracker);
  }
}
