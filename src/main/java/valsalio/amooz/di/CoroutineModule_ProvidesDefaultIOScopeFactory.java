/*
 * Builds a CoroutineScope around a dispatcher. get() resolves the dispatcher from the stored
 * provider, passes it to CoroutineModule.INSTANCE.providesDefaultIOScope and null-checks the
 * result. Which dispatcher arrives is decided by whoever supplies the provider, not here. This
 * class caches nothing, so every get() call produces whatever the module returns for a fresh call.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvidesDefaultIOScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoroutineModule_ProvidesDefaultIOScopeFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesDefaultIOScope(ioDispatcherProvider.get());
  }

  public static CoroutineModule_ProvidesDefaultIOScopeFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Adapts the javax.inject provider to dagger's Provider type.
    return new CoroutineModule_ProvidesDefaultIOScopeFactory(Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static CoroutineModule_ProvidesDefaultIOScopeFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoroutineModule_ProvidesDefaultIOScopeFactory(ioDispatcherProvider);
  }

  public static CoroutineScope providesDefaultIOScope(CoroutineDispatcher ioDispatcher) {
    // A null scope from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.providesDefaultIOScope(ioDispatcher));
  }
}
