/*
 * Supplies GetStoryUseCase instances to Dagger; get() asks the StoryRepository provider for a
 * repository and builds the use case around it through newInstance.
 */
package valsalio.amooz.feature_story_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_story_domain.repository.StoryRepository;

public final class GetStoryUseCase_Factory implements Factory<GetStoryUseCase> {
  private final Provider<StoryRepository> repoProvider;

  public GetStoryUseCase_Factory(Provider<StoryRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetStoryUseCase get() {
    // A new use case is built on every call, whether or not the provider returns the same
    // repository.
    return newInstance(repoProvider.get());
  }

  public static GetStoryUseCase_Factory create(javax.inject.Provider<StoryRepository> repoProvider) {
    // Adapts a javax.inject provider to the Dagger Provider type.
    return new GetStoryUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetStoryUseCase_Factory create(Provider<StoryRepository> repoProvider) {
    return new GetStoryUseCase_Factory(repoProvider);
  }

  public static GetStoryUseCase newInstance(StoryRepository repo) {
    return new GetStoryUseCase(repo);
  }
}
