/*
 * Builds the student feature's SyncRepositoryImpl from a single SyncDataProvider. get() asks
 * apiProvider for the data provider on each call and passes it to newInstance, which calls the
 * constructor; create just wraps an existing Provider.
 */
package valsalio.amooz.feature_student_data.repositpry;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class SyncRepositoryImpl_Factory implements Factory<SyncRepositoryImpl> {
  private final Provider<SyncDataProvider> apiProvider;

  public SyncRepositoryImpl_Factory(Provider<SyncDataProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SyncRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static SyncRepositoryImpl_Factory create(Provider<SyncDataProvider> apiProvider) {
    return new SyncRepositoryImpl_Factory(apiProvider);
  }

  public static SyncRepositoryImpl newInstance(SyncDataProvider api) {
    return new SyncRepositoryImpl(api);
  }
}
