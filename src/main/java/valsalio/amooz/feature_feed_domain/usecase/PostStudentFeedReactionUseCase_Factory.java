/*
 * Produces PostStudentFeedReactionUseCase objects on demand for Dagger, with a FeedRepository
 * taken from the provider each time get() runs and passed through newInstance to the constructor.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_feed_domain.repository.FeedRepository;

public final class PostStudentFeedReactionUseCase_Factory implements Factory<PostStudentFeedReactionUseCase> {
  private final Provider<FeedRepository> repoProvider;

  public PostStudentFeedReactionUseCase_Factory(Provider<FeedRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostStudentFeedReactionUseCase get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider; the other overload takes the
   * Dagger provider type as it is.
   */
  public static PostStudentFeedReactionUseCase_Factory create(
      javax.inject.Provider<FeedRepository> repoProvider) {
    return new PostStudentFeedReactionUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static PostStudentFeedReactionUseCase_Factory create(
      Provider<FeedRepository> repoProvider) {
    return new PostStudentFeedReactionUseCase_Factory(repoProvider);
  }

  /**
   * Usable without any provider when the repository is already at hand.
   */
  public static PostStudentFeedReactionUseCase newInstance(FeedRepository repo) {
    return new PostStudentFeedReactionUseCase(repo);
  }
}
