/*
 * Builds a new BadgesViewModel each time get runs. It takes a saved-state handle and two use cases
 * from the stored providers and passes them to the constructor through newInstance. It then sets
 * the inherited network observer through BaseViewModel_MembersInjector. The two create overloads
 * differ only in provider type. Constructor arguments are positional, so their order here must
 * match the view model's constructor.
 */
package valsalio.amooz.feature_student.screen.badges;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentBadgesUseCase;

public final class BadgesViewModel_Factory implements Factory<BadgesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetStudentBadgesUseCase> getStudentBadgesUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  /**
   * This provider is read only in get, after the view model exists, because its value goes to an
   * inherited member rather than to the constructor.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers without reading them, so no dependency is fetched until get runs.
   */
  public BadgesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStudentBadgesUseCase> getStudentBadgesUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getStudentBadgesUseCaseProvider = getStudentBadgesUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public BadgesViewModel get() {
    // Each call builds a distinct view model and calls each of the four providers once, three of
    // them before construction. Code in the view model's constructor therefore runs before the
    // observer is set on the next line.
    BadgesViewModel instance = newInstance(savedStateHandleProvider.get(), getStudentBadgesUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the fields hold Dagger's
   * provider type.
   */
  public static BadgesViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetStudentBadgesUseCase> getStudentBadgesUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new BadgesViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getStudentBadgesUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static BadgesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStudentBadgesUseCase> getStudentBadgesUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new BadgesViewModel_Factory(savedStateHandleProvider, getStudentBadgesUseCaseProvider, getRegisteredUserUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model only, so the network observer stays unset unless the caller injects
   * it afterwards, as get does.
   */
  public static BadgesViewModel newInstance(SavedStateHandle savedStateHandle,
      GetStudentBadgesUseCase getStudentBadgesUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase) {
    return new BadgesViewModel(savedStateHandle, getStudentBadgesUseCase, getRegisteredUserUseCase);
  }
}
