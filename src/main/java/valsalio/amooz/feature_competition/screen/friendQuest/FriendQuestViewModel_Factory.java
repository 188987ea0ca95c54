/*
 * Builds FriendQuestViewModel instances for the dependency graph from nine providers. Eight
 * providers supply the constructor arguments, and the ninth supplies a NetworkConnectivityObserver
 * that is set on the finished object afterwards. The static create overloads accept either
 * javax.inject or dagger.internal providers and end up holding dagger.internal ones. newInstance
 * covers only the constructor step. Each call to get therefore runs two steps in order: construct,
 * then inject the observer.
 */
package valsalio.amooz.feature_competition.screen.friendQuest;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_competition.usecase.GetFriendlyQuestRemainingTimeUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestFullUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetHaveChallengeRewardUseCase;
import valsalio.amooz.feature_competition_domain.usecase.PostFriendQuestMessageUseCase;
import valsalio.amooz.feature_competition_domain.usecase.UpdateFriendQuestMessageStatusUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;

public final class FriendQuestViewModel_Factory implements Factory<FriendQuestViewModel> {
  /**
   * Each provider field is resolved afresh on every get() call, never cached here. Whether the
   * same use case object comes back each time depends on how that provider is bound, not on this
   * class.
   */
  private final Provider<GetFriendlyQuestFullUseCase> getFriendlyQuestFullUseCaseProvider;

  private final Provider<PostFriendQuestMessageUseCase> postFriendQuestMessageUseCaseProvider;

  private final Provider<UpdateFriendQuestMessageStatusUseCase> updateFriendQuestMessageStatusUseCaseProvider;

  private final Provider<GetFriendlyQuestRemainingTimeUseCase> getFriendlyQuestRemainingTimeUseCaseProvider;

  private final Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider;

  private final Provider<GetHaveChallengeRewardUseCase> haveChallengeRewardUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  /**
   * This SetAppStateUseCase comes from common_domain. LeagueViewModel_Factory takes a different
   * class with the same simple name from feature_competition_domain, so the two cannot be swapped.
   */
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  /**
   * Kept apart from the other eight because the observer is not a constructor argument. get()
   * applies it only after the view model exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * The constructor only stores the providers and calls none of them. Nothing is resolved until
   * get() is called, so a provider that would fail only fails when a view model is requested.
   */
  public FriendQuestViewModel_Factory(
      Provider<GetFriendlyQuestFullUseCase> getFriendlyQuestFullUseCaseProvider,
      Provider<PostFriendQuestMessageUseCase> postFriendQuestMessageUseCaseProvider,
      Provider<UpdateFriendQuestMessageStatusUseCase> updateFriendQuestMessageStatusUseCaseProvider,
      Provider<GetFriendlyQuestRemainingTimeUseCase> getFriendlyQuestRemainingTimeUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<GetHaveChallengeRewardUseCase> haveChallengeRewardUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getFriendlyQuestFullUseCaseProvider = getFriendlyQuestFullUseCaseProvider;
    this.postFriendQuestMessageUseCaseProvider = postFriendQuestMessageUseCaseProvider;
    this.updateFriendQuestMessageStatusUseCaseProvider = updateFriendQuestMessageStatusUseCaseProvider;
    this.getFriendlyQuestRemainingTimeUseCaseProvider = getFriendlyQuestRemainingTimeUseCaseProvider;
    this.getStudentGemsUseCaseProvider = getStudentGemsUseCaseProvider;
    this.haveChallengeRewardUseCaseProvider = haveChallengeRewardUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public FriendQuestViewModel get() {
    // Calls each provider's get() once, in the order of the FriendQuestViewModel constructor
    // parameters, and passes the results straight through newInstance. Every call to get()
    // produces a new view model.
    FriendQuestViewModel instance = newInstance(getFriendlyQuestFullUseCaseProvider.get(), postFriendQuestMessageUseCaseProvider.get(), updateFriendQuestMessageStatusUseCaseProvider.get(), getFriendlyQuestRemainingTimeUseCaseProvider.get(), getStudentGemsUseCaseProvider.get(), haveChallengeRewardUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), setAppStateUseCaseProvider.get());
    // Runs after construction, so code inside the FriendQuestViewModel constructor cannot rely on
    // the observer being set. It goes through BaseViewModel_MembersInjector, so the observer lands
    // on the base view model's member, the same way FriendQuestViewModel_MembersInjector sets it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Takes javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * building the factory. The nine arguments must be given in the same order as the constructor's
   * parameters.
   */
  public static FriendQuestViewModel_Factory create(
      javax.inject.Provider<GetFriendlyQuestFullUseCase> getFriendlyQuestFullUseCaseProvider,
      javax.inject.Provider<PostFriendQuestMessageUseCase> postFriendQuestMessageUseCaseProvider,
      javax.inject.Provider<UpdateFriendQuestMessageStatusUseCase> updateFriendQuestMessageStatusUseCaseProvider,
      javax.inject.Provider<GetFriendlyQuestRemainingTimeUseCase> getFriendlyQuestRemainingTimeUseCaseProvider,
      javax.inject.Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      javax.inject.Provider<GetHaveChallengeRewardUseCase> haveChallengeRewardUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FriendQuestViewModel_Factory(Providers.asDaggerProvider(getFriendlyQuestFullUseCaseProvider), Providers.asDaggerProvider(postFriendQuestMessageUseCaseProvider), Providers.asDaggerProvider(updateFriendQuestMessageStatusUseCaseProvider), Providers.asDaggerProvider(getFriendlyQuestRemainingTimeUseCaseProvider), Providers.asDaggerProvider(getStudentGemsUseCaseProvider), Providers.asDaggerProvider(haveChallengeRewardUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes providers that are already dagger.internal.Provider and hands them to the constructor
   * unchanged, with no wrapping.
   */
  public static FriendQuestViewModel_Factory create(
      Provider<GetFriendlyQuestFullUseCase> getFriendlyQuestFullUseCaseProvider,
      Provider<PostFriendQuestMessageUseCase> postFriendQuestMessageUseCaseProvider,
      Provider<UpdateFriendQuestMessageStatusUseCase> updateFriendQuestMessageStatusUseCaseProvider,
      Provider<GetFriendlyQuestRemainingTimeUseCase> getFriendlyQuestRemainingTimeUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<GetHaveChallengeRewardUseCase> haveChallengeRewardUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FriendQuestViewModel_Factory(getFriendlyQuestFullUseCaseProvider, postFriendQuestMessageUseCaseProvider, updateFriendQuestMessageStatusUseCaseProvider, getFriendlyQuestRemainingTimeUseCaseProvider, getStudentGemsUseCaseProvider, haveChallengeRewardUseCaseProvider, getRegisteredUserUseCaseProvider, setAppStateUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from ready-made dependencies only. It does not set the
   * NetworkConnectivityObserver, so a caller that uses it directly must inject the observer
   * afterwards, for example with FriendQuestViewModel_MembersInjector.
   */
  public static FriendQuestViewModel newInstance(GetFriendlyQuestFullUseCase getFriendlyQuestFullUseCase,
      PostFriendQuestMessageUseCase postFriendQuestMessageUseCase,
      UpdateFriendQuestMessageStatusUseCase updateFriendQuestMessageStatusUseCase,
      GetFriendlyQuestRemainingTimeUseCase getFriendlyQuestRemainingTimeUseCase,
      GetStudentGemsUseCase getStudentGemsUseCase,
      GetHaveChallengeRewardUseCase haveChallengeRewardUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, SetAppStateUseCase setAppStateUseCase) {
    return new FriendQuestViewModel(getFriendlyQuestFullUseCase, postFriendQuestMessageUseCase, updateFriendQuestMessageStatusUseCase, getFriendlyQuestRemainingTimeUseCase, getStudentGemsUseCase, haveChallengeRewardUseCase, getRegisteredUserUseCase, setAppStateUseCase);
  }
}
