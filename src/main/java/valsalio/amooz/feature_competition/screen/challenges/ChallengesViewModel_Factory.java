/*
 * Builds ChallengesViewModel instances for Dagger from twelve providers. Eleven of them feed the
 * constructor through newInstance; the twelfth, the network connectivity observer, is set
 * afterwards through BaseViewModel_MembersInjector. Either create overload produces the factory,
 * and the javax.inject one first wraps each provider with Providers.asDaggerProvider, so the
 * fields always hold Dagger Provider objects. Every get call resolves all twelve providers again
 * and returns a new view model, so this class caches no instance. Construction must come before
 * member injection because the injector needs the finished object.
 */
package valsalio.amooz.feature_competition.screen.challenges;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.GetAppToDayStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppToDayStateUseCase;
import valsalio.amooz.feature_competition.usecase.GetFriendlyQuestRemainingTimeUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetDailyQuestFullUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestFullUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetMonthlyChallengeFullUseCase;
import valsalio.amooz.feature_competition_domain.usecase.IsFriendQuestExpiredUseCase;
import valsalio.amooz.feature_competition_domain.usecase.PostFriendQuestMessageUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;

public final class ChallengesViewModel_Factory implements Factory<ChallengesViewModel> {
  /**
   * The eleven fields from here through isFriendQuestExpiredUseCaseProvider match
   * ChallengesViewModel's constructor parameters in order. Each is asked for its value on every
   * get, so scoping is decided by the provider passed in, not by this class.
   */
  private final Provider<GetMonthlyChallengeFullUseCase> getMonthlyChallengeFullUseCaseProvider;

  private final Provider<GetDailyQuestFullUseCase> getDailyQuestFullUseCaseProvider;

  private final Provider<GetAppToDayStateUseCase> getAppToDayStateUseCaseProvider;

  private final Provider<SetAppToDayStateUseCase> setAppToDayStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetFriendlyQuestFullUseCase> getFriendlyQuestFullUseCaseProvider;

  private final Provider<PostFriendQuestMessageUseCase> postFriendQuestMessageUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetFriendlyQuestRemainingTimeUseCase> getFriendlyQuestRemainingTimeUseCaseProvider;

  private final Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider;

  /**
   * Unlike the fields above, this provider never reaches the constructor; get injects its value
   * into the finished instance.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers and resolves none of them, so creating the factory builds no
   * dependency. All resolution waits until get.
   */
  public ChallengesViewModel_Factory(
      Provider<GetMonthlyChallengeFullUseCase> getMonthlyChallengeFullUseCaseProvider,
      Provider<GetDailyQuestFullUseCase> getDailyQuestFullUseCaseProvider,
      Provider<GetAppToDayStateUseCase> getAppToDayStateUseCaseProvider,
      Provider<SetAppToDayStateUseCase> setAppToDayStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetFriendlyQuestFullUseCase> getFriendlyQuestFullUseCaseProvider,
      Provider<PostFriendQuestMessageUseCase> postFriendQuestMessageUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetFriendlyQuestRemainingTimeUseCase> getFriendlyQuestRemainingTimeUseCaseProvider,
      Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Plain assignments with no null checks, so a null provider shows up only as an exception when
    // get calls it.
    this.getMonthlyChallengeFullUseCaseProvider = getMonthlyChallengeFullUseCaseProvider;
    this.getDailyQuestFullUseCaseProvider = getDailyQuestFullUseCaseProvider;
    this.getAppToDayStateUseCaseProvider = getAppToDayStateUseCaseProvider;
    this.setAppToDayStateUseCaseProvider = setAppToDayStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getFriendlyQuestFullUseCaseProvider = getFriendlyQuestFullUseCaseProvider;
    this.postFriendQuestMessageUseCaseProvider = postFriendQuestMessageUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getFriendlyQuestRemainingTimeUseCaseProvider = getFriendlyQuestRemainingTimeUseCaseProvider;
    this.isFriendQuestExpiredUseCaseProvider = isFriendQuestExpiredUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ChallengesViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order. If any one of them throws, no view model is created and the later providers are never
    // queried.
    ChallengesViewModel instance = newInstance(getMonthlyChallengeFullUseCaseProvider.get(), getDailyQuestFullUseCaseProvider.get(), getAppToDayStateUseCaseProvider.get(), setAppToDayStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getFriendlyQuestFullUseCaseProvider.get(), postFriendQuestMessageUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), getFriendlyQuestRemainingTimeUseCaseProvider.get(), isFriendQuestExpiredUseCaseProvider.get());
    // Member injection runs only after the constructor returns, so ChallengesViewModel's
    // constructor cannot see the observer set here. The step cannot move earlier, because it needs
    // the instance.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The returned view model now holds its eleven constructor dependencies plus the observer;
    // this factory injects nothing else.
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each of the twelve is wrapped by
   * Providers.asDaggerProvider and passed in the order the constructor expects, ending with the
   * network connectivity observer.
   */
  public static ChallengesViewModel_Factory create(
      javax.inject.Provider<GetMonthlyChallengeFullUseCase> getMonthlyChallengeFullUseCaseProvider,
      javax.inject.Provider<GetDailyQuestFullUseCase> getDailyQuestFullUseCaseProvider,
      javax.inject.Provider<GetAppToDayStateUseCase> getAppToDayStateUseCaseProvider,
      javax.inject.Provider<SetAppToDayStateUseCase> setAppToDayStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetFriendlyQuestFullUseCase> getFriendlyQuestFullUseCaseProvider,
      javax.inject.Provider<PostFriendQuestMessageUseCase> postFriendQuestMessageUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetFriendlyQuestRemainingTimeUseCase> getFriendlyQuestRemainingTimeUseCaseProvider,
      javax.inject.Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wrapping gives the fields one type whichever create overload is used, so get never has to
    // tell the two kinds of provider apart.
    return new ChallengesViewModel_Factory(Providers.asDaggerProvider(getMonthlyChallengeFullUseCaseProvider), Providers.asDaggerProvider(getDailyQuestFullUseCaseProvider), Providers.asDaggerProvider(getAppToDayStateUseCaseProvider), Providers.asDaggerProvider(setAppToDayStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getFriendlyQuestFullUseCaseProvider), Providers.asDaggerProvider(postFriendQuestMessageUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getFriendlyQuestRemainingTimeUseCaseProvider), Providers.asDaggerProvider(isFriendQuestExpiredUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for providers that are already Dagger Providers. They are passed through unchanged,
   * in the same argument order as the javax.inject variant.
   */
  public static ChallengesViewModel_Factory create(
      Provider<GetMonthlyChallengeFullUseCase> getMonthlyChallengeFullUseCaseProvider,
      Provider<GetDailyQuestFullUseCase> getDailyQuestFullUseCaseProvider,
      Provider<GetAppToDayStateUseCase> getAppToDayStateUseCaseProvider,
      Provider<SetAppToDayStateUseCase> setAppToDayStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetFriendlyQuestFullUseCase> getFriendlyQuestFullUseCaseProvider,
      Provider<PostFriendQuestMessageUseCase> postFriendQuestMessageUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetFriendlyQuestRemainingTimeUseCase> getFriendlyQuestRemainingTimeUseCaseProvider,
      Provider<IsFriendQuestExpiredUseCase> isFriendQuestExpiredUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ChallengesViewModel_Factory(getMonthlyChallengeFullUseCaseProvider, getDailyQuestFullUseCaseProvider, getAppToDayStateUseCaseProvider, setAppToDayStateUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, getFriendlyQuestFullUseCaseProvider, postFriendQuestMessageUseCaseProvider, getRegisteredUserUseCaseProvider, getFriendlyQuestRemainingTimeUseCaseProvider, isFriendQuestExpiredUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from already resolved dependencies but performs no member injection. A
   * caller using it directly gets an instance without the network connectivity observer unless it
   * then applies ChallengesViewModel_MembersInjector or BaseViewModel_MembersInjector itself, as
   * get does.
   */
  public static ChallengesViewModel newInstance(GetMonthlyChallengeFullUseCase getMonthlyChallengeFullUseCase,
      GetDailyQuestFullUseCase getDailyQuestFullUseCase,
      GetAppToDayStateUseCase getAppToDayStateUseCase,
      SetAppToDayStateUseCase setAppToDayStateUseCase, GetAppStateUseCase getAppStateUseCase,
      SetAppStateUseCase setAppStateUseCase, GetFriendlyQuestFullUseCase getFriendlyQuestFullUseCase,
      PostFriendQuestMessageUseCase postFriendQuestMessageUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase,
      GetFriendlyQuestRemainingTimeUseCase getFriendlyQuestRemainingTimeUseCase,
      IsFriendQuestExpiredUseCase isFriendQuestExpiredUseCase) {
    // Only eleven arguments are passed, because the observer is not a constructor parameter of
    // ChallengesViewModel; that is also why it is absent from this method's signature.
    return new ChallengesViewModel(getMonthlyChallengeFullUseCase, getDailyQuestFullUseCase, getAppToDayStateUseCase, setAppToDayStateUseCase, getAppStateUseCase, setAppStateUseCase, getFriendlyQuestFullUseCase, postFriendQuestMessageUseCase, getRegisteredUserUseCase, getFriendlyQuestRemainingTimeUseCase, isFriendQuestExpiredUseCase);
  }
}
