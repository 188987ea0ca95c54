/*
 * Builds GetMonthlyChallengeFullUseCase for Dagger. On every get(), the stored ChallengeRepository
 * provider is asked for a repository, and newInstance passes it straight to the use case
 * constructor, so each get() returns a new use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository;

public final class GetMonthlyChallengeFullUseCase_Factory implements Factory<GetMonthlyChallengeFullUseCase> {
  private final Provider<ChallengeRepository> repoProvider;

  public GetMonthlyChallengeFullUseCase_Factory(Provider<ChallengeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMonthlyChallengeFullUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetMonthlyChallengeFullUseCase_Factory create(
      javax.inject.Provider<ChallengeRepository> repoProvider) {
    // A javax.inject provider is first wrapped into Dagger's own Provider type; apart from that,
    // this overload matches the one below.
    return new GetMonthlyChallengeFullUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetMonthlyChallengeFullUseCase_Factory create(
      Provider<ChallengeRepository> repoProvider) {
    return new GetMonthlyChallengeFullUseCase_Factory(repoProvider);
  }

  public static GetMonthlyChallengeFullUseCase newInstance(ChallengeRepository repo) {
    return new GetMonthlyChallengeFullUseCase(repo);
  }
}
