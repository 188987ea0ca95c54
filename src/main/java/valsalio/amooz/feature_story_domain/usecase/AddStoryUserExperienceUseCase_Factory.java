/*
 * Supplies AddStoryUserExperienceUseCase instances to Dagger from one StoryRepository provider;
 * get() resolves the repository and hands it to newInstance, which calls the constructor.
 */
package valsalio.amooz.feature_story_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_story_domain.repository.StoryRepository;

public final class AddStoryUserExperienceUseCase_Factory implements Factory<AddStoryUserExperienceUseCase> {
  private final Provider<StoryRepository> repoProvider;

  public AddStoryUserExperienceUseCase_Factory(Provider<StoryRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AddStoryUserExperienceUseCase get() {
    // The repository is requested again on every call, so whether use cases share a repository
    // depends on how that provider is scoped.
    return newInstance(repoProvider.get());
  }

  public static AddStoryUserExperienceUseCase_Factory create(
      javax.inject.Provider<StoryRepository> repoProvider) {
    // Wraps the javax.inject provider so it fits the Dagger Provider field.
    return new AddStoryUserExperienceUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static AddStoryUserExperienceUseCase_Factory create(Provider<StoryRepository> repoProvider) {
    return new AddStoryUserExperienceUseCase_Factory(repoProvider);
  }

  public static AddStoryUserExperienceUseCase newInstance(StoryRepository repo) {
    return new AddStoryUserExperienceUseCase(repo);
  }
}
