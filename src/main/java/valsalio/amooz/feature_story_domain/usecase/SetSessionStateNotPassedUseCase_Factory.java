/*
 * Supplies SetSessionStateNotPassedUseCase instances from a single StoryRepository provider; get()
 * resolves the repository and passes it to the constructor through newInstance.
 */
package valsalio.amooz.feature_story_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_story_domain.repository.StoryRepository;

public final class SetSessionStateNotPassedUseCase_Factory implements Factory<SetSessionStateNotPassedUseCase> {
  private final Provider<StoryRepository> repoProvider;

  public SetSessionStateNotPassedUseCase_Factory(Provider<StoryRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetSessionStateNotPassedUseCase get() {
    // The repository is fetched on each call, so instances share a repository only if the provider
    // returns the same one.
    return newInstance(repoProvider.get());
  }

  public static SetSessionStateNotPassedUseCase_Factory create(
      javax.inject.Provider<StoryRepository> repoProvider) {
    // Wraps the javax.inject provider so both create overloads store the same field type.
    return new SetSessionStateNotPassedUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SetSessionStateNotPassedUseCase_Factory create(
      Provider<StoryRepository> repoProvider) {
    return new SetSessionStateNotPassedUseCase_Factory(repoProvider);
  }

  /**
   * Static entry point for building the use case directly from a repository that is already
   * resolved.
   */
  public static SetSessionStateNotPassedUseCase newInstance(StoryRepository repo) {
    return new SetSessionStateNotPassedUseCase(repo);
  }
}
