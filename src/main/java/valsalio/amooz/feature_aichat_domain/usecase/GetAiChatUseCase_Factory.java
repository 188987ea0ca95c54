/*
 * Creates GetAiChatUseCase objects for Dagger. The factory holds one AiChatRepository provider,
 * and each get resolves that provider and hands the repository to the use case constructor through
 * newInstance.
 */
package valsalio.amooz.feature_aichat_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository;

public final class GetAiChatUseCase_Factory implements Factory<GetAiChatUseCase> {
  private final Provider<AiChatRepository> repositoryProvider;

  public GetAiChatUseCase_Factory(Provider<AiChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAiChatUseCase get() {
    // The repository is fetched on every get and is not cached here, so whether calls share one
    // repository depends on the provider supplied.
    return newInstance(repositoryProvider.get());
  }

  public static GetAiChatUseCase_Factory create(
      javax.inject.Provider<AiChatRepository> repositoryProvider) {
    return new GetAiChatUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetAiChatUseCase_Factory create(Provider<AiChatRepository> repositoryProvider) {
    return new GetAiChatUseCase_Factory(repositoryProvider);
  }

  public static GetAiChatUseCase newInstance(AiChatRepository repository) {
    return new GetAiChatUseCase(repository);
  }
}
