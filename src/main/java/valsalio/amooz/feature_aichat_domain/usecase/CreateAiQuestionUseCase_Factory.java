/*
 * Supplies CreateAiQuestionUseCase objects for Dagger. get asks the stored provider for an
 * AiChatRepository and passes it to newInstance, so each get call builds a new use case around
 * whatever repository the provider returns at that moment.
 */
package valsalio.amooz.feature_aichat_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository;

public final class CreateAiQuestionUseCase_Factory implements Factory<CreateAiQuestionUseCase> {
  private final Provider<AiChatRepository> repoProvider;

  public CreateAiQuestionUseCase_Factory(Provider<AiChatRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateAiQuestionUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CreateAiQuestionUseCase_Factory create(
      javax.inject.Provider<AiChatRepository> repoProvider) {
    // Wraps the javax.inject provider as a Dagger Provider, so both create overloads leave the
    // field holding the same type.
    return new CreateAiQuestionUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static CreateAiQuestionUseCase_Factory create(Provider<AiChatRepository> repoProvider) {
    return new CreateAiQuestionUseCase_Factory(repoProvider);
  }

  public static CreateAiQuestionUseCase newInstance(AiChatRepository repo) {
    return new CreateAiQuestionUseCase(repo);
  }
}
