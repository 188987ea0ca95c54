/*
 * Builds a CoroutineScope by passing a dispatcher, resolved from the stored provider, into
 * CoroutineModule.INSTANCE.providesNotificationScope and null-checking the result. The dispatcher
 * is resolved only when get() runs and no scope is cached, so each call yields whatever the module
 * returns for that call.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvidesNotificationScopeFactory implements Factory<CoroutineScope> {
  /**
   * The scope receives whatever dispatcher this provider yields. That binding is chosen by whoever
   * calls the constructor or create.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public CoroutineModule_ProvidesNotificationScopeFactory(
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesNotificationScope(mainDispatcherProvider.get());
  }

  public static CoroutineModule_ProvidesNotificationScopeFactory create(
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CoroutineModule_ProvidesNotificationScopeFactory(Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static CoroutineModule_ProvidesNotificationScopeFactory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CoroutineModule_ProvidesNotificationScopeFactory(mainDispatcherProvider);
  }

  public static CoroutineScope providesNotificationScope(CoroutineDispatcher mainDispatcher) {
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.providesNotificationScope(mainDispatcher));
  }
}
