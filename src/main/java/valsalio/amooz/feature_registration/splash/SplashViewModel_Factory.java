/*
 * Builds SplashViewModel instances for Dagger from twelve providers. Eleven of them supply
 * constructor arguments, and the twelfth supplies the NetworkConnectivityObserver injected into
 * the base class afterwards. get() resolves every constructor dependency in parameter order,
 * constructs the object through newInstance, then injects the observer. The create overloads build
 * the factory from either Dagger or javax.inject providers, and newInstance offers construction
 * without member injection.
 */
package valsalio.amooz.feature_registration.splash;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.InitialDataUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SyncUseCase;
import valsalio.amooz.dataprovider_api.repository.UserTokenDataProvider;
import valsalio.amooz.feature_leitner_domain.usecase.GetAllLexemesInBackgroundUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.TransferLexemeInBackgroundUseCase;
import valsalio.amooz.feature_registration_domain.use_case.GetNeedOnboardingUseCase;
import valsalio.amooz.feature_registration_domain.use_case.GetRegisteredUserUseCase;
import valsalio.amooz.feature_registration_domain.use_case.IsUserRegisteredUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * get() calls each provider field exactly once per view model, so an unscoped provider yields a
   * fresh dependency for every SplashViewModel.
   */
  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<IsUserRegisteredUseCase> isUserRegisteredUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<InitialDataUseCase> initialDataUseCaseProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetNeedOnboardingUseCase> getNeedOnboardingUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  /**
   * This provider feeds the getAllLexemesInBackgroundUseCase constructor parameter, even though
   * its name lacks the UseCase suffix.
   */
  private final Provider<GetAllLexemesInBackgroundUseCase> getAllLexemesInBackgroundProvider;

  private final Provider<TransferLexemeInBackgroundUseCase> transferLexemeInBackgroundUseCaseProvider;

  private final Provider<UserTokenDataProvider> userTokenDataProvider;

  /**
   * This provider is never passed to the constructor; it is used only after construction to set
   * the base-class observer.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Each provider is stored as given and kept for the factory's lifetime. Nothing is resolved
   * until get() is called.
   */
  public SplashViewModel_Factory(Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<IsUserRegisteredUseCase> isUserRegisteredUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<InitialDataUseCase> initialDataUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetNeedOnboardingUseCase> getNeedOnboardingUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<GetAllLexemesInBackgroundUseCase> getAllLexemesInBackgroundProvider,
      Provider<TransferLexemeInBackgroundUseCase> transferLexemeInBackgroundUseCaseProvider,
      Provider<UserTokenDataProvider> userTokenDataProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.isUserRegisteredUseCaseProvider = isUserRegisteredUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.initialDataUseCaseProvider = initialDataUseCaseProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getNeedOnboardingUseCaseProvider = getNeedOnboardingUseCaseProvider;
    this.utilProvider = utilProvider;
    this.getAllLexemesInBackgroundProvider = getAllLexemesInBackgroundProvider;
    this.transferLexemeInBackgroundUseCaseProvider = transferLexemeInBackgroundUseCaseProvider;
    this.userTokenDataProvider = userTokenDataProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public SplashViewModel get() {
    // Arguments are resolved left to right in constructor parameter order. For example, if
    // syncUseCaseProvider throws, the nine providers after it are not called and no view model is
    // created.
    SplashViewModel instance = newInstance(getRegisteredUserUseCaseProvider.get(), isUserRegisteredUseCaseProvider.get(), syncUseCaseProvider.get(), initialDataUseCaseProvider.get(), appBuildConfigProvider.get(), setAppStateUseCaseProvider.get(), getNeedOnboardingUseCaseProvider.get(), utilProvider.get(), getAllLexemesInBackgroundProvider.get(), transferLexemeInBackgroundUseCaseProvider.get(), userTokenDataProvider.get());
    // Member injection runs only after the constructor returns, so the observer is not yet set
    // while the SplashViewModel constructor runs.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then passes all twelve to
   * the constructor in the same order.
   */
  public static SplashViewModel_Factory create(
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<IsUserRegisteredUseCase> isUserRegisteredUseCaseProvider,
      javax.inject.Provider<SyncUseCase> syncUseCaseProvider,
      javax.inject.Provider<InitialDataUseCase> initialDataUseCaseProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetNeedOnboardingUseCase> getNeedOnboardingUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<GetAllLexemesInBackgroundUseCase> getAllLexemesInBackgroundProvider,
      javax.inject.Provider<TransferLexemeInBackgroundUseCase> transferLexemeInBackgroundUseCaseProvider,
      javax.inject.Provider<UserTokenDataProvider> userTokenDataProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SplashViewModel_Factory(Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(isUserRegisteredUseCaseProvider), Providers.asDaggerProvider(syncUseCaseProvider), Providers.asDaggerProvider(initialDataUseCaseProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getNeedOnboardingUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(getAllLexemesInBackgroundProvider), Providers.asDaggerProvider(transferLexemeInBackgroundUseCaseProvider), Providers.asDaggerProvider(userTokenDataProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger providers directly, so no wrapping is needed. Which overload runs depends on the
   * static type of the caller's arguments.
   */
  public static SplashViewModel_Factory create(
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<IsUserRegisteredUseCase> isUserRegisteredUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<InitialDataUseCase> initialDataUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetNeedOnboardingUseCase> getNeedOnboardingUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<GetAllLexemesInBackgroundUseCase> getAllLexemesInBackgroundProvider,
      Provider<TransferLexemeInBackgroundUseCase> transferLexemeInBackgroundUseCaseProvider,
      Provider<UserTokenDataProvider> userTokenDataProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SplashViewModel_Factory(getRegisteredUserUseCaseProvider, isUserRegisteredUseCaseProvider, syncUseCaseProvider, initialDataUseCaseProvider, appBuildConfigProvider, setAppStateUseCaseProvider, getNeedOnboardingUseCaseProvider, utilProvider, getAllLexemesInBackgroundProvider, transferLexemeInBackgroundUseCaseProvider, userTokenDataProvider, networkConnectivityObserverProvider);
  }

  /**
   * Performs construction only. A caller using it directly must inject the observer themselves,
   * for example through SplashViewModel_MembersInjector, or the base-class observer stays unset.
   */
  public static SplashViewModel newInstance(GetRegisteredUserUseCase getRegisteredUserUseCase,
      IsUserRegisteredUseCase isUserRegisteredUseCase, SyncUseCase syncUseCase,
      InitialDataUseCase initialDataUseCase, AppBuildConfig appBuildConfig,
      SetAppStateUseCase setAppStateUseCase, GetNeedOnboardingUseCase getNeedOnboardingUseCase,
      UtilProvider utilProvider, GetAllLexemesInBackgroundUseCase getAllLexemesInBackgroundUseCase,
      TransferLexemeInBackgroundUseCase transferLexemeInBackgroundUseCase,
      UserTokenDataProvider userTokenDataProvider) {
    return new SplashViewModel(getRegisteredUserUseCase, isUserRegisteredUseCase, syncUseCase, initialDataUseCase, appBuildConfig, setAppStateUseCase, getNeedOnboardingUseCase, utilProvider, getAllLexemesInBackgroundUseCase, transferLexemeInBackgroundUseCase, userTokenDataProvider);
  }
}
