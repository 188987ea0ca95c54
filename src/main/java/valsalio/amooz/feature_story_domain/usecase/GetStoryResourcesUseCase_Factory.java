/*
 * Supplies GetStoryResourcesUseCase instances whose only dependency is a GetStoryUseCase; get()
 * takes one from the provider and passes it to the constructor through newInstance.
 */
package valsalio.amooz.feature_story_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetStoryResourcesUseCase_Factory implements Factory<GetStoryResourcesUseCase> {
  /**
   * Depends on another use case rather than on a repository, so resolving it goes through whatever
   * provider the component binds for GetStoryUseCase.
   */
  private final Provider<GetStoryUseCase> getStoryUseCaseProvider;

  public GetStoryResourcesUseCase_Factory(Provider<GetStoryUseCase> getStoryUseCaseProvider) {
    this.getStoryUseCaseProvider = getStoryUseCaseProvider;
  }

  @Override
  public GetStoryResourcesUseCase get() {
    return newInstance(getStoryUseCaseProvider.get());
  }

  public static GetStoryResourcesUseCase_Factory create(
      javax.inject.Provider<GetStoryUseCase> getStoryUseCaseProvider) {
    // Wraps the javax.inject provider into a Dagger provider before it is stored.
    return new GetStoryResourcesUseCase_Factory(Providers.asDaggerProvider(getStoryUseCaseProvider));
  }

  public static GetStoryResourcesUseCase_Factory create(
      Provider<GetStoryUseCase> getStoryUseCaseProvider) {
    return new GetStoryResourcesUseCase_Factory(getStoryUseCaseProvider);
  }

  public static GetStoryResourcesUseCase newInstance(GetStoryUseCase getStoryUseCase) {
    return new GetStoryResourcesUseCase(getStoryUseCase);
  }
}
