/*
 * Builds RegisterViewModel for Dagger in two stages: the factory holds eleven providers, and get()
 * first calls ten of them to run the view model's constructor through newInstance, then calls the
 * eleventh to inject a NetworkConnectivityObserver into the finished object through
 * BaseViewModel_MembersInjector. The two create overloads build the same factory, one of them
 * after wrapping javax.inject providers. newInstance covers only the constructor stage, so code
 * that calls it directly gets no observer injection from this class.
 */
package valsalio.amooz.feature_registration.login;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.Validator;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.InitialDataUseCase;
import valsalio.amooz.common_domain.usecase.SyncUseCase;
import valsalio.amooz.feature_registration_domain.use_case.GetNeedOnboardingUseCase;
import valsalio.amooz.feature_registration_domain.use_case.SignupGoogleUseCase;
import valsalio.amooz.feature_registration_domain.use_case.SignupOtpUseCase;
import valsalio.amooz.feature_registration_domain.use_case.VerifyOtpUseCase;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<SignupGoogleUseCase> signupGoogleUseCaseProvider;

  private final Provider<SignupOtpUseCase> signupOtpUseCaseProvider;

  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<InitialDataUseCase> initialDataUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetNeedOnboardingUseCase> getNeedOnboardingUseCaseProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<UtilProvider> utilProvider;

  /**
   * Unlike the other ten providers, this one is not a constructor argument; it feeds the member
   * injection that get() performs after construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers; no dependency is requested until get(), so a binding that fails to
   * resolve surfaces when a view model is built, not here.
   */
  public RegisterViewModel_Factory(Provider<SignupGoogleUseCase> signupGoogleUseCaseProvider,
      Provider<SignupOtpUseCase> signupOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider, Provider<SyncUseCase> syncUseCaseProvider,
      Provider<InitialDataUseCase> initialDataUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetNeedOnboardingUseCase> getNeedOnboardingUseCaseProvider,
      Provider<Validator> validatorProvider, Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.signupGoogleUseCaseProvider = signupGoogleUseCaseProvider;
    this.signupOtpUseCaseProvider = signupOtpUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.initialDataUseCaseProvider = initialDataUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.getNeedOnboardingUseCaseProvider = getNeedOnboardingUseCaseProvider;
    this.validatorProvider = validatorProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.utilProvider = utilProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Providers are queried left to right in the constructor's parameter order,
    // signupGoogleUseCaseProvider first and utilProvider last, so any work done while resolving
    // them happens in that order; each call yields whatever its binding supplies, which for an
    // unscoped binding is a fresh object.
    RegisterViewModel instance = newInstance(signupGoogleUseCaseProvider.get(), signupOtpUseCaseProvider.get(), verifyOtpUseCaseProvider.get(), syncUseCaseProvider.get(), initialDataUseCaseProvider.get(), resourceProvider.get(), getNeedOnboardingUseCaseProvider.get(), validatorProvider.get(), appBuildConfigProvider.get(), utilProvider.get());
    // Injection runs only after the constructor has returned, so the observer is not yet set while
    // RegisterViewModel's constructor, or anything it calls, is executing.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static RegisterViewModel_Factory create(
      javax.inject.Provider<SignupGoogleUseCase> signupGoogleUseCaseProvider,
      javax.inject.Provider<SignupOtpUseCase> signupOtpUseCaseProvider,
      javax.inject.Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      javax.inject.Provider<SyncUseCase> syncUseCaseProvider,
      javax.inject.Provider<InitialDataUseCase> initialDataUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<GetNeedOnboardingUseCase> getNeedOnboardingUseCaseProvider,
      javax.inject.Provider<Validator> validatorProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each of the eleven javax.inject providers is wrapped by Providers.asDaggerProvider, keeping
    // the same argument order as the constructor.
    return new RegisterViewModel_Factory(Providers.asDaggerProvider(signupGoogleUseCaseProvider), Providers.asDaggerProvider(signupOtpUseCaseProvider), Providers.asDaggerProvider(verifyOtpUseCaseProvider), Providers.asDaggerProvider(syncUseCaseProvider), Providers.asDaggerProvider(initialDataUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(getNeedOnboardingUseCaseProvider), Providers.asDaggerProvider(validatorProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static RegisterViewModel_Factory create(
      Provider<SignupGoogleUseCase> signupGoogleUseCaseProvider,
      Provider<SignupOtpUseCase> signupOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider, Provider<SyncUseCase> syncUseCaseProvider,
      Provider<InitialDataUseCase> initialDataUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetNeedOnboardingUseCase> getNeedOnboardingUseCaseProvider,
      Provider<Validator> validatorProvider, Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Takes dagger.internal providers as they are, without wrapping.
    return new RegisterViewModel_Factory(signupGoogleUseCaseProvider, signupOtpUseCaseProvider, verifyOtpUseCaseProvider, syncUseCaseProvider, initialDataUseCaseProvider, resourceProvider, getNeedOnboardingUseCaseProvider, validatorProvider, appBuildConfigProvider, utilProvider, networkConnectivityObserverProvider);
  }

  public static RegisterViewModel newInstance(SignupGoogleUseCase signupGoogleUseCase,
      SignupOtpUseCase signupOtpUseCase, VerifyOtpUseCase verifyOtpUseCase, SyncUseCase syncUseCase,
      InitialDataUseCase initialDataUseCase, ResourceProvider resourceProvider,
      GetNeedOnboardingUseCase getNeedOnboardingUseCase, Validator validator,
      AppBuildConfig appBuildConfig, UtilProvider utilProvider) {
    // Only the ten constructor arguments are passed; the observer has to be supplied afterwards,
    // as get() and RegisterViewModel_MembersInjector do.
    return new RegisterViewModel(signupGoogleUseCase, signupOtpUseCase, verifyOtpUseCase, syncUseCase, initialDataUseCase, resourceProvider, getNeedOnboardingUseCase, validator, appBuildConfig, utilProvider);
  }
}
