/*
 * Supplies GetInboxExternalLinkUseCase instances to Dagger around a FeedRepository. The factory
 * stores the repository provider unresolved and queries it on every get(); the result goes through
 * newInstance to the constructor.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_feed_domain.repository.FeedRepository;

public final class GetInboxExternalLinkUseCase_Factory implements Factory<GetInboxExternalLinkUseCase> {
  private final Provider<FeedRepository> repoProvider;

  public GetInboxExternalLinkUseCase_Factory(Provider<FeedRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInboxExternalLinkUseCase get() {
    // Yields a new use case each time; this factory caches no instance.
    return newInstance(repoProvider.get());
  }

  public static GetInboxExternalLinkUseCase_Factory create(
      javax.inject.Provider<FeedRepository> repoProvider) {
    // Converts the javax.inject provider before storing it, because the field is Dagger's Provider
    // type.
    return new GetInboxExternalLinkUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetInboxExternalLinkUseCase_Factory create(Provider<FeedRepository> repoProvider) {
    return new GetInboxExternalLinkUseCase_Factory(repoProvider);
  }

  public static GetInboxExternalLinkUseCase newInstance(FeedRepository repo) {
    return new GetInboxExternalLinkUseCase(repo);
  }
}
