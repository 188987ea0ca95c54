/*
 * Constructs GetChallengeItemsUseCase instances on demand for Dagger. Each time get runs, it reads
 * the stored ChallengeRepository provider and wraps the result in a new use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class GetChallengeItemsUseCase_Factory implements Factory<GetChallengeItemsUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public GetChallengeItemsUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetChallengeItemsUseCase get() {
    // Whatever object the provider returns is passed straight through; this class adds no caching,
    // so every call yields a distinct use case.
    return newInstance(repoProvider.get());
  }

  public static GetChallengeItemsUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // The javax.inject form is adapted through Providers.asDaggerProvider, while the Dagger
    // Provider overload keeps its argument unchanged.
    return new GetChallengeItemsUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetChallengeItemsUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new GetChallengeItemsUseCase_Factory(repoProvider);
  }

  public static GetChallengeItemsUseCase newInstance(ChallengeRepository repo) {
    return new GetChallengeItemsUseCase(repo);
  }
}
