/*
 * Supplies AddLeitnerExperienceUseCase built from a lexeme repository, a background sync use case,
 * a coroutine scope and a GetLeitnerXpStorageUseCase. The four providers are stored at
 * construction and resolved only inside get(), once each per call, in the order the use case's
 * constructor expects. The XP storage use case comes through a provider like the others, so
 * whatever supplies it runs on every get() as well, together with any state providers that it
 * needs in turn.
 */
package valsalio.amooz.feature_leitner_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.usecase.SyncBackgroundUseCase;
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository;

public final class AddLeitnerExperienceUseCase_Factory implements Factory<AddLeitnerExperienceUseCase> {
  private final Provider<LexemeRepository> repositoryProvider;

  private final Provider<SyncBackgroundUseCase> syncBackgroundUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<GetLeitnerXpStorageUseCase> getLeitnerXpStorageUseCaseProvider;

  public AddLeitnerExperienceUseCase_Factory(Provider<LexemeRepository> repositoryProvider,
      Provider<SyncBackgroundUseCase> syncBackgroundUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetLeitnerXpStorageUseCase> getLeitnerXpStorageUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syncBackgroundUseCaseProvider = syncBackgroundUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.getLeitnerXpStorageUseCaseProvider = getLeitnerXpStorageUseCaseProvider;
  }

  @Override
  public AddLeitnerExperienceUseCase get() {
    // All four providers are queried on every call. If one throws, the use case is not built, and
    // providers already queried for this call have still run.
    return newInstance(repositoryProvider.get(), syncBackgroundUseCaseProvider.get(), coroutineScopeProvider.get(), getLeitnerXpStorageUseCaseProvider.get());
  }

  public static AddLeitnerExperienceUseCase_Factory create(
      javax.inject.Provider<LexemeRepository> repositoryProvider,
      javax.inject.Provider<SyncBackgroundUseCase> syncBackgroundUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<GetLeitnerXpStorageUseCase> getLeitnerXpStorageUseCaseProvider) {
    // Each javax.inject provider is adapted to the dagger.internal type, so get() only ever deals
    // with one kind of provider.
    return new AddLeitnerExperienceUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(syncBackgroundUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(getLeitnerXpStorageUseCaseProvider));
  }

  public static AddLeitnerExperienceUseCase_Factory create(Provider<LexemeRepository> repositoryProvider,
      Provider<SyncBackgroundUseCase> syncBackgroundUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetLeitnerXpStorageUseCase> getLeitnerXpStorageUseCaseProvider) {
    return new AddLeitnerExperienceUseCase_Factory(repositoryProvider, syncBackgroundUseCaseProvider, coroutineScopeProvider, getLeitnerXpStorageUseCaseProvider);
  }

  /**
   * Builds the use case directly from ready dependencies, for use without any provider wiring.
   */
  public static AddLeitnerExperienceUseCase newInstance(LexemeRepository repository,
      SyncBackgroundUseCase syncBackgroundUseCase, CoroutineScope coroutineScope,
      GetLeitnerXpStorageUseCase getLeitnerXpStorageUseCase) {
    return new AddLeitnerExperienceUseCase(repository, syncBackgroundUseCase, coroutineScope, getLeitnerXpStorageUseCase);
  }
}
