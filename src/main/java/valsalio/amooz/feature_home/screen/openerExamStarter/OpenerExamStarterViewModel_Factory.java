/*
 * Builds OpenerExamStarterViewModel instances. get() pulls a SavedStateHandle and the screen
 * contracts from their providers and constructs the view model. It then passes the view model a
 * NetworkConnectivityObserver through the base view model's injection helper. The create overloads
 * accept either Dagger or javax.inject providers, and they wrap the latter with
 * Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_home.screen.openerExamStarter;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.navigation.Screen;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class OpenerExamStarterViewModel_Factory implements Factory<OpenerExamStarterViewModel> {
  /**
   * Each of the three providers is queried once per get() call, in the order the fields are
   * declared.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Screen.OpenerExamStarter.Contracts> screenContractsProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public OpenerExamStarterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Screen.OpenerExamStarter.Contracts> screenContractsProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.screenContractsProvider = screenContractsProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public OpenerExamStarterViewModel get() {
    // Construction comes first, so the observer is handed over only after the constructor has
    // returned; constructor code cannot depend on it.
    OpenerExamStarterViewModel instance = newInstance(savedStateHandleProvider.get(), screenContractsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider, so the fields always hold Dagger's Provider type.
   */
  public static OpenerExamStarterViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Screen.OpenerExamStarter.Contracts> screenContractsProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OpenerExamStarterViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(screenContractsProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static OpenerExamStarterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Screen.OpenerExamStarter.Contracts> screenContractsProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OpenerExamStarterViewModel_Factory(savedStateHandleProvider, screenContractsProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls only the constructor, so a caller using this directly gets an instance that has not
   * received the observer, unlike one from get().
   */
  public static OpenerExamStarterViewModel newInstance(SavedStateHandle savedStateHandle,
      Screen.OpenerExamStarter.Contracts screenContracts) {
    return new OpenerExamStarterViewModel(savedStateHandle, screenContracts);
  }
}
