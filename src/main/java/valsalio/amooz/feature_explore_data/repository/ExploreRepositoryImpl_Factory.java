/*
 * Builds ExploreRepositoryImpl objects for the Dagger graph from one ExploreDataProvider supplier.
 * The constructor only stores the supplier. Each get() asks it for a data provider and hands that
 * to newInstance, which calls the ExploreRepositoryImpl constructor, so every get() yields a new
 * repository.
 */
package valsalio.amooz.feature_explore_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.ExploreDataProvider;

public final class ExploreRepositoryImpl_Factory implements Factory<ExploreRepositoryImpl> {
  private final Provider<ExploreDataProvider> exploreDataProvider;

  public ExploreRepositoryImpl_Factory(Provider<ExploreDataProvider> exploreDataProvider) {
    this.exploreDataProvider = exploreDataProvider;
  }

  @Override
  public ExploreRepositoryImpl get() {
    return newInstance(exploreDataProvider.get());
  }

  public static ExploreRepositoryImpl_Factory create(
      javax.inject.Provider<ExploreDataProvider> exploreDataProvider) {
    // Wraps the javax.inject supplier with Providers.asDaggerProvider, because the constructor
    // accepts only a Dagger Provider.
    return new ExploreRepositoryImpl_Factory(Providers.asDaggerProvider(exploreDataProvider));
  }

  public static ExploreRepositoryImpl_Factory create(
      Provider<ExploreDataProvider> exploreDataProvider) {
    return new ExploreRepositoryImpl_Factory(exploreDataProvider);
  }

  public static ExploreRepositoryImpl newInstance(ExploreDataProvider exploreDataProvider) {
    return new ExploreRepositoryImpl(exploreDataProvider);
  }
}
