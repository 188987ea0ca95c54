/*
 * Builds NewAiQuestionMessageUseCase objects for Dagger, each around the AiChatRepository that the
 * held provider yields when get runs. create accepts either a javax.inject provider, which it
 * adapts, or a Dagger provider, which it stores as is.
 */
package valsalio.amooz.feature_aichat_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository;

public final class NewAiQuestionMessageUseCase_Factory implements Factory<NewAiQuestionMessageUseCase> {
  private final Provider<AiChatRepository> repositoryProvider;

  public NewAiQuestionMessageUseCase_Factory(Provider<AiChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewAiQuestionMessageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewAiQuestionMessageUseCase_Factory create(
      javax.inject.Provider<AiChatRepository> repositoryProvider) {
    return new NewAiQuestionMessageUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static NewAiQuestionMessageUseCase_Factory create(
      Provider<AiChatRepository> repositoryProvider) {
    return new NewAiQuestionMessageUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path used by get. It takes an already resolved repository and does nothing beyond
   * calling the constructor.
   */
  public static NewAiQuestionMessageUseCase newInstance(AiChatRepository repository) {
    return new NewAiQuestionMessageUseCase(repository);
  }
}
