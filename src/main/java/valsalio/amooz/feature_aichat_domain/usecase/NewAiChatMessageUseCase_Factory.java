/*
 * Supplies NewAiChatMessageUseCase objects for Dagger. get resolves the AiChatRepository provider
 * given at construction and passes the result to newInstance, returning a new use case for each
 * call.
 */
package valsalio.amooz.feature_aichat_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository;

public final class NewAiChatMessageUseCase_Factory implements Factory<NewAiChatMessageUseCase> {
  private final Provider<AiChatRepository> repositoryProvider;

  public NewAiChatMessageUseCase_Factory(Provider<AiChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewAiChatMessageUseCase get() {
    // This factory caches nothing. If the provider throws, get fails before any use case exists,
    // and a null provider fails here as well.
    return newInstance(repositoryProvider.get());
  }

  public static NewAiChatMessageUseCase_Factory create(
      javax.inject.Provider<AiChatRepository> repositoryProvider) {
    return new NewAiChatMessageUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static NewAiChatMessageUseCase_Factory create(
      Provider<AiChatRepository> repositoryProvider) {
    return new NewAiChatMessageUseCase_Factory(repositoryProvider);
  }

  public static NewAiChatMessageUseCase newInstance(AiChatRepository repository) {
    return new NewAiChatMessageUseCase(repository);
  }
}
