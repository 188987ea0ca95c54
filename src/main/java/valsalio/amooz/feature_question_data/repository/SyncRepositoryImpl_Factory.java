/*
 * Supplies SyncRepositoryImpl for the question data layer, combining a SyncDataProvider and a
 * ChallengesDataProvider drawn from two providers. Callers either build the factory through create
 * or the constructor and then call get, or skip providers and call newInstance directly.
 */
package valsalio.amooz.feature_question_data.repository;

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
    // Each call draws both dependencies anew, sync provider first, and returns a new repository.
    return newInstance(apiProvider.get(), apiChalProvider.get());
  }

  public static SyncRepositoryImpl_Factory create(Provider<SyncDataProvider> apiProvider,
      Provider<ChallengesDataProvider> apiChalProvider) {
    return new SyncRepositoryImpl_Factory(apiProvider, apiChalProvider);
  }

  public static SyncRepositoryImpl newInstance(SyncDataProvider apiProvider,
      ChallengesDataProvider apiChalProvider) {
    return new SyncRepositoryImpl(apiProvider, apiChalProvider);
  }
}
