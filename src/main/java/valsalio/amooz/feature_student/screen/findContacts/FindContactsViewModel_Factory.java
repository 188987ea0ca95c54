/*
 * Builds a FindContactsViewModel for Dagger. get() constructs it with a PostContactsUseCase and a
 * UtilProvider through newInstance, then sets its NetworkConnectivityObserver via the base view
 * model's member injector. All three dependencies come from providers fixed at construction, and
 * each get() call draws from them again and returns a new instance. The two create overloads
 * differ only in whether they first wrap javax.inject providers as Dagger providers.
 */
package valsalio.amooz.feature_student.screen.findContacts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.PostContactsUseCase;

public final class FindContactsViewModel_Factory implements Factory<FindContactsViewModel> {
  private final Provider<PostContactsUseCase> sendContactsUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FindContactsViewModel_Factory(
      Provider<PostContactsUseCase> sendContactsUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.sendContactsUseCaseProvider = sendContactsUseCaseProvider;
    this.utilProvider = utilProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public FindContactsViewModel get() {
    // Arguments go in the order use case, then util provider, matching newInstance and the
    // constructor. The observer is injected only after the instance exists, so calling newInstance
    // alone yields a view model without it.
    FindContactsViewModel instance = newInstance(sendContactsUseCaseProvider.get(), utilProvider.get());
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static FindContactsViewModel_Factory create(
      javax.inject.Provider<PostContactsUseCase> sendContactsUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so the fields can hold
    // Dagger's own Provider type.
    return new FindContactsViewModel_Factory(Providers.asDaggerProvider(sendContactsUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static FindContactsViewModel_Factory create(
      Provider<PostContactsUseCase> sendContactsUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FindContactsViewModel_Factory(sendContactsUseCaseProvider, utilProvider, networkConnectivityObserverProvider);
  }

  public static FindContactsViewModel newInstance(PostContactsUseCase sendContactsUseCase,
      UtilProvider utilProvider) {
    return new FindContactsViewModel(sendContactsUseCase, utilProvider);
  }
}
