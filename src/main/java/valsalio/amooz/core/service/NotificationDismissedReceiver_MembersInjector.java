/*
 * Fills in the sync and coroutineScope fields of a NotificationDismissedReceiver after it has been
 * constructed. Each field has its own provider; injectMembers reads both and passes them to static
 * per-field methods that assign the fields directly, so neither field can be private.
 */
package valsalio.amooz.core.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.util.NotificationScope;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class NotificationDismissedReceiver_MembersInjector implements MembersInjector<NotificationDismissedReceiver> {
  private final Provider<SyncDataProvider> syncProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public NotificationDismissedReceiver_MembersInjector(Provider<SyncDataProvider> syncProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.syncProvider = syncProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<NotificationDismissedReceiver> create(
      Provider<SyncDataProvider> syncProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new NotificationDismissedReceiver_MembersInjector(syncProvider, coroutineScopeProvider);
  }

  public static MembersInjector<NotificationDismissedReceiver> create(
      javax.inject.Provider<SyncDataProvider> syncProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new NotificationDismissedReceiver_MembersInjector(Providers.asDaggerProvider(syncProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  @Override
  public void injectMembers(NotificationDismissedReceiver instance) {
    // sync is set before coroutineScope, but neither assignment reads the other field; both are in
    // place once injectMembers returns.
    injectSync(instance, syncProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectSync(NotificationDismissedReceiver instance, SyncDataProvider sync) {
    instance.sync = sync;
  }

  @InjectedFieldSignature("valsalio.amooz.core.service.NotificationDismissedReceiver.coroutineScope")
  @NotificationScope
  public static void injectCoroutineScope(NotificationDismissedReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
