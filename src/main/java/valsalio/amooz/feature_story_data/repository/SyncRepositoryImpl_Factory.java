/*
 * Creates SyncRepositoryImpl from two data sources, a SyncDataProvider and a
 * ChallengesDataProvider, each held behind its own Provider. get() resolves both and passes them
 * to newInstance in constructor order. create wraps given providers, and newInstance builds the
 * repository straight from ready instances.
 */
package valsalio.amooz.feature_story_data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider;
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider;

public final class SyncRepositoryImpl_Factory implements Factory<SyncRepositoryImpl> {
  private final Provider<SyncDataProvider> apiProvider;

  private final Provider<ChallengesDataProvider> apiChalProvider;

  public SyncRepositoryImpl_Factory(Provider<SyncDataProvider> apiProvider,
      Provider<ChallengesDataProvider> apiChalProvider) {
    this.apiProvider = apiProvider;
    this.apiChalProvider = apiChalProvider;
  }

  @Override
  public SyncRepositoryImpl get() {
    // Both providers are read on every call, so each get() builds a new repository from whatever
    // they return at that moment.
    return newInstance(apiProvider.get(), apiChalProvider.get());
  }

  public static SyncRepositoryImpl_Factory create(Provider<SyncDataProvider> apiProvider,
      Provider<ChallengesDataProvider> apiChalProvider) {
    return new SyncRepositoryImpl_Factory(apiProvider, apiChalProvider);
  }

  public static SyncRepositoryImpl newInstance(SyncDataProvider api,
      ChallengesDataProvider apiChal) {
    return new SyncRepositoryImpl(api, apiChal);
  }
}
