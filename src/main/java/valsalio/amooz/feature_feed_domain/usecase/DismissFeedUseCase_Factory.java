/*
 * Supplies DismissFeedUseCase instances to Dagger, each built around a FeedRepository pulled from
 * the stored provider when get() runs.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_feed_domain.repository.FeedRepository;

public final class DismissFeedUseCase_Factory implements Factory<DismissFeedUseCase> {
  private final Provider<FeedRepository> repoProvider;

  public DismissFeedUseCase_Factory(Provider<FeedRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DismissFeedUseCase get() {
    // Each call creates a new use case; whether the repository is shared is up to the provider.
    return newInstance(repoProvider.get());
  }

  public static DismissFeedUseCase_Factory create(
      javax.inject.Provider<FeedRepository> repoProvider) {
    return new DismissFeedUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static DismissFeedUseCase_Factory create(Provider<FeedRepository> repoProvider) {
    // Stores the Dagger provider as given, with no wrapping.
    return new DismissFeedUseCase_Factory(repoProvider);
  }

  public static DismissFeedUseCase newInstance(FeedRepository repo) {
    return new DismissFeedUseCase(repo);
  }
}
