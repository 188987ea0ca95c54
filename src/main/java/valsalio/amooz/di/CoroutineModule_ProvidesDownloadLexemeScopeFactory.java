/*
 * Yields the CoroutineScope that CoroutineModule.INSTANCE.providesDownloadLexemeScope builds from
 * a dispatcher fetched through the stored provider. That provider is the only state. Each get()
 * fetches the dispatcher and calls the module again, so sharing one scope across callers depends
 * on scoping applied outside this class.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvidesDownloadLexemeScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoroutineModule_ProvidesDownloadLexemeScopeFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesDownloadLexemeScope(ioDispatcherProvider.get());
  }

  public static CoroutineModule_ProvidesDownloadLexemeScopeFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The javax.inject overload only converts its argument with Providers.asDaggerProvider.
    return new CoroutineModule_ProvidesDownloadLexemeScopeFactory(Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static CoroutineModule_ProvidesDownloadLexemeScopeFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoroutineModule_ProvidesDownloadLexemeScopeFactory(ioDispatcherProvider);
  }

  public static CoroutineScope providesDownloadLexemeScope(CoroutineDispatcher ioDispatcher) {
    // Null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.providesDownloadLexemeScope(ioDispatcher));
  }
}
