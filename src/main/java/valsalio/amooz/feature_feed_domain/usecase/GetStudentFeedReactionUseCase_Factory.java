/*
 * Supplies GetStudentFeedReactionUseCase instances for Dagger: get() asks the stored provider for
 * a FeedRepository and hands it to newInstance, which calls the use case constructor, so every
 * get() yields a new use case.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_feed_domain.repository.FeedRepository;

public final class GetStudentFeedReactionUseCase_Factory implements Factory<GetStudentFeedReactionUseCase> {
  private final Provider<FeedRepository> repoProvider;

  public GetStudentFeedReactionUseCase_Factory(Provider<FeedRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetStudentFeedReactionUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetStudentFeedReactionUseCase_Factory create(
      javax.inject.Provider<FeedRepository> repoProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored.
    return new GetStudentFeedReactionUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetStudentFeedReactionUseCase_Factory create(Provider<FeedRepository> repoProvider) {
    return new GetStudentFeedReactionUseCase_Factory(repoProvider);
  }

  /**
   * Lets callers that already hold a FeedRepository build the use case with no provider involved.
   */
  public static GetStudentFeedReactionUseCase newInstance(FeedRepository repo) {
    return new GetStudentFeedReactionUseCase(repo);
  }
}
