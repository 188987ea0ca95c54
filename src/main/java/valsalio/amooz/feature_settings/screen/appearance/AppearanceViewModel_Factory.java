/*
 * Builds AppearanceViewModel objects for Dagger. get() pulls the two theme use cases from their
 * providers and passes them to the constructor through newInstance. It then sets the network
 * connectivity observer on the new object through BaseViewModel_MembersInjector before returning
 * it. Every get() call asks each provider again, so whether objects are shared depends on how
 * those providers are scoped.
 */
package valsalio.amooz.feature_settings.screen.appearance;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_settings_domain.usecase.GetThemeModeUseCase;
import valsalio.amooz.feature_settings_domain.usecase.SetThemeModeUseCase;

public final class AppearanceViewModel_Factory implements Factory<AppearanceViewModel> {
  private final Provider<SetThemeModeUseCase> setThemeModeUseCaseProvider;

  private final Provider<GetThemeModeUseCase> getThemeModeUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AppearanceViewModel_Factory(Provider<SetThemeModeUseCase> setThemeModeUseCaseProvider,
      Provider<GetThemeModeUseCase> getThemeModeUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.setThemeModeUseCaseProvider = setThemeModeUseCaseProvider;
    this.getThemeModeUseCaseProvider = getThemeModeUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public AppearanceViewModel get() {
    // Constructor injection happens first and member injection second. The observer is set only
    // after the object exists, so it is not yet set while the AppearanceViewModel constructor
    // runs.
    AppearanceViewModel instance = newInstance(setThemeModeUseCaseProvider.get(), getThemeModeUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * This overload accepts javax.inject providers and wraps each with Providers.asDaggerProvider,
   * so both create methods end up with the same dagger.internal.Provider fields.
   */
  public static AppearanceViewModel_Factory create(
      javax.inject.Provider<SetThemeModeUseCase> setThemeModeUseCaseProvider,
      javax.inject.Provider<GetThemeModeUseCase> getThemeModeUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AppearanceViewModel_Factory(Providers.asDaggerProvider(setThemeModeUseCaseProvider), Providers.asDaggerProvider(getThemeModeUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static AppearanceViewModel_Factory create(
      Provider<SetThemeModeUseCase> setThemeModeUseCaseProvider,
      Provider<GetThemeModeUseCase> getThemeModeUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AppearanceViewModel_Factory(setThemeModeUseCaseProvider, getThemeModeUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * This is a plain constructor call without the observer. Callers that use it directly must
   * inject the observer themselves, as get() does.
   */
  public static AppearanceViewModel newInstance(SetThemeModeUseCase setThemeModeUseCase,
      GetThemeModeUseCase getThemeModeUseCase) {
    return new AppearanceViewModel(setThemeModeUseCase, getThemeModeUseCase);
  }
}
