/*
 * Builds LeagueViewModel instances from seven providers. Six of them feed the constructor, and the
 * seventh supplies the NetworkConnectivityObserver set afterwards through
 * BaseViewModel_MembersInjector. The flow matches the friend-quest factory: create stores
 * providers, get resolves them in order, newInstance constructs, and the observer is injected
 * last.
 */
package valsalio.amooz.feature_competition.screen.league;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_competition_domain.usecase.AnalyseLeaderBoardUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetLeagueAndLeaderBoardUseCase;
import valsalio.amooz.feature_competition_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_competition_domain.usecase.UpdateLeaderBoardsUseCase;

public final class LeagueViewModel_Factory implements Factory<LeagueViewModel> {
  /**
   * The field is named for leaderboards but holds a GetLeagueAndLeaderBoardUseCase provider. It is
   * the first constructor argument.
   */
  private final Provider<GetLeagueAndLeaderBoardUseCase> getLeaderBoardsUseCaseProvider;

  private final Provider<UpdateLeaderBoardsUseCase> updateLeaderBoardsUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  /**
   * This SetAppStateUseCase is the feature_competition_domain class, which is distinct from the
   * common_domain one that FriendQuestViewModel takes.
   */
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<AnalyseLeaderBoardUseCase> analyseLeaderBoardUseCaseProvider;

  /**
   * Despite its name, this field is a Provider of ResourceProvider. get() resolves it into the
   * sixth constructor argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the seven providers without calling them. Resolution is deferred to get().
   */
  public LeagueViewModel_Factory(
      Provider<GetLeagueAndLeaderBoardUseCase> getLeaderBoardsUseCaseProvider,
      Provider<UpdateLeaderBoardsUseCase> updateLeaderBoardsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<AnalyseLeaderBoardUseCase> analyseLeaderBoardUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getLeaderBoardsUseCaseProvider = getLeaderBoardsUseCaseProvider;
    this.updateLeaderBoardsUseCaseProvider = updateLeaderBoardsUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.analyseLeaderBoardUseCaseProvider = analyseLeaderBoardUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public LeagueViewModel get() {
    // Resolves six providers once each, in constructor parameter order, so each call builds a new
    // LeagueViewModel.
    LeagueViewModel instance = newInstance(getLeaderBoardsUseCaseProvider.get(), updateLeaderBoardsUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), analyseLeaderBoardUseCaseProvider.get(), resourceProvider.get());
    // The observer is set only after the constructor returns, so the LeagueViewModel constructor
    // cannot rely on it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider. Argument order must match
   * the constructor's.
   */
  public static LeagueViewModel_Factory create(
      javax.inject.Provider<GetLeagueAndLeaderBoardUseCase> getLeaderBoardsUseCaseProvider,
      javax.inject.Provider<UpdateLeaderBoardsUseCase> updateLeaderBoardsUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<AnalyseLeaderBoardUseCase> analyseLeaderBoardUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeagueViewModel_Factory(Providers.asDaggerProvider(getLeaderBoardsUseCaseProvider), Providers.asDaggerProvider(updateLeaderBoardsUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(analyseLeaderBoardUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Passes dagger.internal providers through unchanged.
   */
  public static LeagueViewModel_Factory create(
      Provider<GetLeagueAndLeaderBoardUseCase> getLeaderBoardsUseCaseProvider,
      Provider<UpdateLeaderBoardsUseCase> updateLeaderBoardsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<AnalyseLeaderBoardUseCase> analyseLeaderBoardUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeagueViewModel_Factory(getLeaderBoardsUseCaseProvider, updateLeaderBoardsUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, analyseLeaderBoardUseCaseProvider, resourceProvider, networkConnectivityObserverProvider);
  }

  /**
   * Covers construction only. A LeagueViewModel made here has no NetworkConnectivityObserver until
   * LeagueViewModel_MembersInjector or an equivalent call sets one.
   */
  public static LeagueViewModel newInstance(GetLeagueAndLeaderBoardUseCase getLeaderBoardsUseCase,
      UpdateLeaderBoardsUseCase updateLeaderBoardsUseCase, GetAppStateUseCase getAppStateUseCase,
      SetAppStateUseCase setAppStateUseCase, AnalyseLeaderBoardUseCase analyseLeaderBoardUseCase,
      ResourceProvider resourceProvider) {
    return new LeagueViewModel(getLeaderBoardsUseCase, updateLeaderBoardsUseCase, getAppStateUseCase, setAppStateUseCase, analyseLeaderBoardUseCase, resourceProvider);
  }
}
