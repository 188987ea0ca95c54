/*
 * Builds ResultLeagueViewModel instances for Dagger from nine providers. Eight of them feed the
 * constructor through newInstance. The ninth supplies the NetworkConnectivityObserver, which is
 * handed over through BaseViewModel_MembersInjector after construction. The providers are stored
 * once in the constructor and read on every get call. The javax.inject create overload adapts each
 * provider with Providers.asDaggerProvider, while the other passes them through unchanged.
 */
package valsalio.amooz.feature_competition.screen.result_league;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_competition_domain.usecase.AnalyseLeaderBoardUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetLeagueAndLeaderBoardUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetMyStatusInLeagueUseCase;
import valsalio.amooz.feature_competition_domain.usecase.RemoveClosedLeaderBoardUseCase;
import valsalio.amooz.feature_competition_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_reward_domain.usecase.GetRewardsUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;

public final class ResultLeagueViewModel_Factory implements Factory<ResultLeagueViewModel> {
  /**
   * getLeaderBoardsUseCaseProvider supplies a GetLeagueAndLeaderBoardUseCase and
   * mediaHandlerProvider a MediaController; newInstance receives them under the same names.
   */
  private final Provider<GetLeagueAndLeaderBoardUseCase> getLeaderBoardsUseCaseProvider;

  private final Provider<GetRewardsUseCase> getRewardsUseCaseProvider;

  private final Provider<RemoveClosedLeaderBoardUseCase> removeClosedLeaderBoardsUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetMyStatusInLeagueUseCase> getMyStatusInLeagueUseCaseProvider;

  private final Provider<AnalyseLeaderBoardUseCase> analyseLeaderBoardUseCaseProvider;

  private final Provider<MediaController> mediaHandlerProvider;

  /**
   * This is the only provider not passed to the constructor; it is read in get after the instance
   * exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ResultLeagueViewModel_Factory(
      Provider<GetLeagueAndLeaderBoardUseCase> getLeaderBoardsUseCaseProvider,
      Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      Provider<RemoveClosedLeaderBoardUseCase> removeClosedLeaderBoardsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetMyStatusInLeagueUseCase> getMyStatusInLeagueUseCaseProvider,
      Provider<AnalyseLeaderBoardUseCase> analyseLeaderBoardUseCaseProvider,
      Provider<MediaController> mediaHandlerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // These lines only assign fields and read nothing from a provider, so building the factory
    // creates no dependencies until get is called.
    this.getLeaderBoardsUseCaseProvider = getLeaderBoardsUseCaseProvider;
    this.getRewardsUseCaseProvider = getRewardsUseCaseProvider;
    this.removeClosedLeaderBoardsUseCaseProvider = removeClosedLeaderBoardsUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getMyStatusInLeagueUseCaseProvider = getMyStatusInLeagueUseCaseProvider;
    this.analyseLeaderBoardUseCaseProvider = analyseLeaderBoardUseCaseProvider;
    this.mediaHandlerProvider = mediaHandlerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Each call reads all nine providers once, in field order, and returns a new view model. If a
   * provider throws, the call ends before any instance is returned.
   */
  @Override
  public ResultLeagueViewModel get() {
    ResultLeagueViewModel instance = newInstance(getLeaderBoardsUseCaseProvider.get(), getRewardsUseCaseProvider.get(), removeClosedLeaderBoardsUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getMyStatusInLeagueUseCaseProvider.get(), analyseLeaderBoardUseCaseProvider.get(), mediaHandlerProvider.get());
    // This runs after the constructor has returned, so the constructor body cannot see the
    // observer supplied by this path.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Adapter overload for javax.inject providers. Each argument is wrapped with
   * Providers.asDaggerProvider in the same position, so the order of the nine arguments must match
   * the constructor's.
   */
  public static ResultLeagueViewModel_Factory create(
      javax.inject.Provider<GetLeagueAndLeaderBoardUseCase> getLeaderBoardsUseCaseProvider,
      javax.inject.Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      javax.inject.Provider<RemoveClosedLeaderBoardUseCase> removeClosedLeaderBoardsUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetMyStatusInLeagueUseCase> getMyStatusInLeagueUseCaseProvider,
      javax.inject.Provider<AnalyseLeaderBoardUseCase> analyseLeaderBoardUseCaseProvider,
      javax.inject.Provider<MediaController> mediaHandlerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ResultLeagueViewModel_Factory(Providers.asDaggerProvider(getLeaderBoardsUseCaseProvider), Providers.asDaggerProvider(getRewardsUseCaseProvider), Providers.asDaggerProvider(removeClosedLeaderBoardsUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getMyStatusInLeagueUseCaseProvider), Providers.asDaggerProvider(analyseLeaderBoardUseCaseProvider), Providers.asDaggerProvider(mediaHandlerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Same shape with Dagger providers, which are stored as given without wrapping.
   */
  public static ResultLeagueViewModel_Factory create(
      Provider<GetLeagueAndLeaderBoardUseCase> getLeaderBoardsUseCaseProvider,
      Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      Provider<RemoveClosedLeaderBoardUseCase> removeClosedLeaderBoardsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetMyStatusInLeagueUseCase> getMyStatusInLeagueUseCaseProvider,
      Provider<AnalyseLeaderBoardUseCase> analyseLeaderBoardUseCaseProvider,
      Provider<MediaController> mediaHandlerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ResultLeagueViewModel_Factory(getLeaderBoardsUseCaseProvider, getRewardsUseCaseProvider, removeClosedLeaderBoardsUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, getMyStatusInLeagueUseCaseProvider, analyseLeaderBoardUseCaseProvider, mediaHandlerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Passes its eight arguments positionally to the ResultLeagueViewModel constructor, so adding or
   * reordering a constructor parameter needs the same change here and in get. A view model built
   * only here receives no observer.
   */
  public static ResultLeagueViewModel newInstance(
      GetLeagueAndLeaderBoardUseCase getLeaderBoardsUseCase,
      GetRewardsUseCase getRewardsUseCase,
      RemoveClosedLeaderBoardUseCase removeClosedLeaderBoardsUseCase,
      GetAppStateUseCase getAppStateUseCase, SetAppStateUseCase setAppStateUseCase,
      GetMyStatusInLeagueUseCase getMyStatusInLeagueUseCase,
      AnalyseLeaderBoardUseCase analyseLeaderBoardUseCase,
      MediaController mediaHandler) {
    return new ResultLeagueViewModel(getLeaderBoardsUseCase, getRewardsUseCase, removeClosedLeaderBoardsUseCase, getAppStateUseCase, setAppStateUseCase, getMyStatusInLeagueUseCase, analyseLeaderBoardUseCase, mediaHandler);
  }
}
