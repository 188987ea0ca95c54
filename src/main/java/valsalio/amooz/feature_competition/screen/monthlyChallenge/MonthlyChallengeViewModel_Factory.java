/*
 * Builds MonthlyChallengeViewModel instances for Dagger from five providers. Four of them feed the
 * constructor through newInstance. The fifth supplies the NetworkConnectivityObserver, which is
 * handed over through BaseViewModel_MembersInjector once the object exists. The two create
 * overloads differ only in provider type: the javax.inject one wraps each argument with
 * Providers.asDaggerProvider before delegating to the constructor.
 */
package valsalio.amooz.feature_competition.screen.monthlyChallenge;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_competition_domain.usecase.GetMonthlyChallengeFullUseCase;

public final class MonthlyChallengeViewModel_Factory implements Factory<MonthlyChallengeViewModel> {
  /**
   * The five provider fields are set once in the constructor and read again on every get call, so
   * one factory object can build any number of view models.
   */
  private final Provider<GetMonthlyChallengeFullUseCase> getMonthlyChallengeFullUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public MonthlyChallengeViewModel_Factory(
      Provider<GetMonthlyChallengeFullUseCase> getMonthlyChallengeFullUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getMonthlyChallengeFullUseCaseProvider = getMonthlyChallengeFullUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Each call asks every provider for a value once and builds a new view model with new; whether
   * the dependencies themselves are shared depends on how those providers are bound.
   */
  @Override
  public MonthlyChallengeViewModel get() {
    MonthlyChallengeViewModel instance = newInstance(getMonthlyChallengeFullUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), savedStateHandleProvider.get());
    // The observer is passed in only after the constructor has returned, so the constructor body
    // runs without it; this step cannot move ahead of newInstance because the instance does not
    // exist yet.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Accepts plain javax.inject providers and adapts each with Providers.asDaggerProvider in the
   * same position, so callers holding either provider type can build the factory.
   */
  public static MonthlyChallengeViewModel_Factory create(
      javax.inject.Provider<GetMonthlyChallengeFullUseCase> getMonthlyChallengeFullUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MonthlyChallengeViewModel_Factory(Providers.asDaggerProvider(getMonthlyChallengeFullUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static MonthlyChallengeViewModel_Factory create(
      Provider<GetMonthlyChallengeFullUseCase> getMonthlyChallengeFullUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new MonthlyChallengeViewModel_Factory(getMonthlyChallengeFullUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, savedStateHandleProvider, networkConnectivityObserverProvider);
  }

  /**
   * Arguments are passed positionally, so their order has to match the MonthlyChallengeViewModel
   * constructor. This path skips member injection, so a view model made only here gets no
   * observer.
   */
  public static MonthlyChallengeViewModel newInstance(
      GetMonthlyChallengeFullUseCase getMonthlyChallengeFullUseCase,
      GetAppStateUseCase getAppStateUseCase, SetAppStateUseCase setAppStateUseCase,
      SavedStateHandle savedStateHandle) {
    return new MonthlyChallengeViewModel(getMonthlyChallengeFullUseCase, getAppStateUseCase, setAppStateUseCase, savedStateHandle);
  }
}
