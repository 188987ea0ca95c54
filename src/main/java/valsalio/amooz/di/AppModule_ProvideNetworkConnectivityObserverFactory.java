/*
 * Produces a NetworkConnectivityObserver from two inputs, the Application and a CoroutineScope,
 * passed in that order to AppModule.INSTANCE.provideNetworkConnectivityObserver. The scope comes
 * from the provider stored as applicationScopeProvider. get() fetches both inputs on every call
 * and keeps no result of its own.
 */
package valsalio.amooz.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class AppModule_ProvideNetworkConnectivityObserverFactory implements Factory<NetworkConnectivityObserver> {
  private final Provider<Application> appProvider;

  /**
   * Source of the CoroutineScope handed to the module as its second argument.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public AppModule_ProvideNetworkConnectivityObserverFactory(Provider<Application> appProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.appProvider = appProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public NetworkConnectivityObserver get() {
    // Java evaluates arguments left to right, so the Application is obtained before the scope; if
    // the Application provider throws, the scope provider is never called.
    return provideNetworkConnectivityObserver(appProvider.get(), applicationScopeProvider.get());
  }

  public static AppModule_ProvideNetworkConnectivityObserverFactory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider in the same position
    // it holds in the constructor.
    return new AppModule_ProvideNetworkConnectivityObserverFactory(Providers.<Application>asDaggerProvider(appProvider), Providers.<CoroutineScope>asDaggerProvider(applicationScopeProvider));
  }

  public static AppModule_ProvideNetworkConnectivityObserverFactory create(
      Provider<Application> appProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new AppModule_ProvideNetworkConnectivityObserverFactory(appProvider, applicationScopeProvider);
  }

  public static NetworkConnectivityObserver provideNetworkConnectivityObserver(Application app,
      CoroutineScope applicationScope) {
    // A null observer from the module ends in a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkConnectivityObserver(app, applicationScope));
  }
}
