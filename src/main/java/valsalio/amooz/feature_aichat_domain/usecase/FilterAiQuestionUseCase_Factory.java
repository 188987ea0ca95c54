/*
 * Produces FilterAiQuestionUseCase objects for Dagger by resolving an AiChatRepository from the
 * held provider and constructing the use case with it. create builds the factory from either a
 * javax.inject provider or a Dagger provider.
 */
package valsalio.amooz.feature_aichat_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository;

public final class FilterAiQuestionUseCase_Factory implements Factory<FilterAiQuestionUseCase> {
  private final Provider<AiChatRepository> repoProvider;

  public FilterAiQuestionUseCase_Factory(Provider<AiChatRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FilterAiQuestionUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static FilterAiQuestionUseCase_Factory create(
      javax.inject.Provider<AiChatRepository> repoProvider) {
    return new FilterAiQuestionUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static FilterAiQuestionUseCase_Factory create(Provider<AiChatRepository> repoProvider) {
    return new FilterAiQuestionUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from an already resolved repository; get relies on it, and
   * calling it needs no factory instance.
   */
  public static FilterAiQuestionUseCase newInstance(AiChatRepository repo) {
    return new FilterAiQuestionUseCase(repo);
  }
}
