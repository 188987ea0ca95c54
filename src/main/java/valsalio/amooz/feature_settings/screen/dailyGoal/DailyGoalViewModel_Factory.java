/*
 * Builds DailyGoalViewModel instances for dependency injection. The factory holds one provider per
 * dependency, and get pulls a value from each, passes six of them to the constructor through
 * newInstance, then sets the network connectivity observer on the finished object through the base
 * view model's member injector. The two create overloads differ only in provider type: the
 * javax.inject one wraps each provider into Dagger's own provider type before construction.
 * Construction always comes before member injection, so the observer is not yet set while the
 * constructor runs.
 */
package valsalio.amooz.feature_settings.screen.dailyGoal;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppSettingUseCase;
import valsalio.amooz.common_domain.usecase.SetAppSettingUseCase;
import valsalio.amooz.common_domain.usecase.SyncUseCase;
import valsalio.amooz.feature_settings_domain.usecase.GetDailyGoalUseCase;

public final class DailyGoalViewModel_Factory implements Factory<DailyGoalViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is produced until get is called.
   */
  private final Provider<GetDailyGoalUseCase> getDailyGoalUseCaseProvider;

  private final Provider<GetAppSettingUseCase> getAppSettingUseCaseProvider;

  private final Provider<SetAppSettingUseCase> setAppSettingUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Never passed to the constructor; get uses it only for the field-injection step after the
   * object exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public DailyGoalViewModel_Factory(Provider<GetDailyGoalUseCase> getDailyGoalUseCaseProvider,
      Provider<GetAppSettingUseCase> getAppSettingUseCaseProvider,
      Provider<SetAppSettingUseCase> setAppSettingUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getDailyGoalUseCaseProvider = getDailyGoalUseCaseProvider;
    this.getAppSettingUseCaseProvider = getAppSettingUseCaseProvider;
    this.setAppSettingUseCaseProvider = setAppSettingUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public DailyGoalViewModel get() {
    // Each call resolves every provider again and builds a new view model. Whether the
    // dependencies themselves are shared between calls depends on how those providers are scoped.
    DailyGoalViewModel instance = newInstance(getDailyGoalUseCaseProvider.get(), getAppSettingUseCaseProvider.get(), setAppSettingUseCaseProvider.get(), syncUseCaseProvider.get(), resourceProvider.get(), savedStateHandleProvider.get());
    // Runs only after the constructor has returned, so anything in the constructor that reads the
    // observer would still find it unset.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Accepts standard javax.inject providers and adapts each one with Providers.asDaggerProvider,
   * then reaches the same constructor as the other overload.
   */
  public static DailyGoalViewModel_Factory create(
      javax.inject.Provider<GetDailyGoalUseCase> getDailyGoalUseCaseProvider,
      javax.inject.Provider<GetAppSettingUseCase> getAppSettingUseCaseProvider,
      javax.inject.Provider<SetAppSettingUseCase> setAppSettingUseCaseProvider,
      javax.inject.Provider<SyncUseCase> syncUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new DailyGoalViewModel_Factory(Providers.asDaggerProvider(getDailyGoalUseCaseProvider), Providers.asDaggerProvider(getAppSettingUseCaseProvider), Providers.asDaggerProvider(setAppSettingUseCaseProvider), Providers.asDaggerProvider(syncUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger providers directly, so they are stored as given with no adaptation.
   */
  public static DailyGoalViewModel_Factory create(
      Provider<GetDailyGoalUseCase> getDailyGoalUseCaseProvider,
      Provider<GetAppSettingUseCase> getAppSettingUseCaseProvider,
      Provider<SetAppSettingUseCase> setAppSettingUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new DailyGoalViewModel_Factory(getDailyGoalUseCaseProvider, getAppSettingUseCaseProvider, setAppSettingUseCaseProvider, syncUseCaseProvider, resourceProvider, savedStateHandleProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model from already resolved values and performs no member injection, so
   * the object it returns has no network connectivity observer set.
   */
  public static DailyGoalViewModel newInstance(GetDailyGoalUseCase getDailyGoalUseCase,
      GetAppSettingUseCase getAppSettingUseCase, SetAppSettingUseCase setAppSettingUseCase,
      SyncUseCase syncUseCase, ResourceProvider resourceProvider,
      SavedStateHandle savedStateHandle) {
    return new DailyGoalViewModel(getDailyGoalUseCase, getAppSettingUseCase, setAppSettingUseCase, syncUseCase, resourceProvider, savedStateHandle);
  }
}
