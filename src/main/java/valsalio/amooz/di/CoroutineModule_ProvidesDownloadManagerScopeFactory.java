/*
 * Creates the CoroutineScope returned by CoroutineModule.INSTANCE.providesDownloadManagerScope.
 * The dispatcher it is fed is resolved from the stored provider at get() time rather than at
 * construction. No result is kept, so two get() calls make two module calls and may return
 * different scopes, depending on the module.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvidesDownloadManagerScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoroutineModule_ProvidesDownloadManagerScopeFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesDownloadManagerScope(ioDispatcherProvider.get());
  }

  public static CoroutineModule_ProvidesDownloadManagerScopeFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider so that one constructor
    // serves both overloads.
    return new CoroutineModule_ProvidesDownloadManagerScopeFactory(Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static CoroutineModule_ProvidesDownloadManagerScopeFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoroutineModule_ProvidesDownloadManagerScopeFactory(ioDispatcherProvider);
  }

  public static CoroutineScope providesDownloadManagerScope(CoroutineDispatcher ioDispatcher) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.providesDownloadManagerScope(ioDispatcher));
  }
}
