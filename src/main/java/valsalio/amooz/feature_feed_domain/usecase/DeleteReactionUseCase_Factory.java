/*
 * Supplies DeleteReactionUseCase instances to Dagger, each wrapping a FeedRepository taken from
 * the stored provider at the moment get() is called.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_feed_domain.repository.FeedRepository;

public final class DeleteReactionUseCase_Factory implements Factory<DeleteReactionUseCase> {
  private final Provider<FeedRepository> repoProvider;

  public DeleteReactionUseCase_Factory(Provider<FeedRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteReactionUseCase get() {
    // Nothing is cached, so two get() calls give two distinct use case objects.
    return newInstance(repoProvider.get());
  }

  public static DeleteReactionUseCase_Factory create(
      javax.inject.Provider<FeedRepository> repoProvider) {
    // Both create overloads end in the same constructor; this one first converts the javax.inject
    // provider to Dagger's type.
    return new DeleteReactionUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static DeleteReactionUseCase_Factory create(Provider<FeedRepository> repoProvider) {
    return new DeleteReactionUseCase_Factory(repoProvider);
  }

  public static DeleteReactionUseCase newInstance(FeedRepository repo) {
    return new DeleteReactionUseCase(repo);
  }
}
