/*
 * Supplies StreakStatusRepositoryImpl instances to Dagger from a SyncDataProvider held behind a
 * provider. Both get() and direct callers construct the repository through newInstance, so a
 * change to the repository's constructor is made in that one method here.
 */
package valsalio.amooz.feature_feed_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class StreakStatusRepositoryImpl_Factory implements Factory<StreakStatusRepositoryImpl> {
  private final Provider<SyncDataProvider> syncApiProvider;

  public StreakStatusRepositoryImpl_Factory(Provider<SyncDataProvider> syncApiProvider) {
    this.syncApiProvider = syncApiProvider;
  }

  @Override
  public StreakStatusRepositoryImpl get() {
    // Returns a new repository per call; whether the SyncDataProvider is shared depends on what
    // the stored provider returns.
    return newInstance(syncApiProvider.get());
  }

  public static StreakStatusRepositoryImpl_Factory create(
      javax.inject.Provider<SyncDataProvider> syncApiProvider) {
    return new StreakStatusRepositoryImpl_Factory(Providers.asDaggerProvider(syncApiProvider));
  }

  public static StreakStatusRepositoryImpl_Factory create(
      Provider<SyncDataProvider> syncApiProvider) {
    return new StreakStatusRepositoryImpl_Factory(syncApiProvider);
  }

  public static StreakStatusRepositoryImpl newInstance(SyncDataProvider syncApi) {
    return new StreakStatusRepositoryImpl(syncApi);
  }
}
