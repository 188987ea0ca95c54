/*
 * Yields GetHistoryAiQuestionUseCase objects for Dagger, each built by newInstance from the
 * AiChatRepository that the stored provider returns when get is called. The two create overloads
 * differ only in the provider type they accept.
 */
package valsalio.amooz.feature_aichat_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository;

public final class GetHistoryAiQuestionUseCase_Factory implements Factory<GetHistoryAiQuestionUseCase> {
  private final Provider<AiChatRepository> repoProvider;

  public GetHistoryAiQuestionUseCase_Factory(Provider<AiChatRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetHistoryAiQuestionUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetHistoryAiQuestionUseCase_Factory create(
      javax.inject.Provider<AiChatRepository> repoProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider, so get treats providers from
    // either overload the same way.
    return new GetHistoryAiQuestionUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetHistoryAiQuestionUseCase_Factory create(Provider<AiChatRepository> repoProvider) {
    return new GetHistoryAiQuestionUseCase_Factory(repoProvider);
  }

  public static GetHistoryAiQuestionUseCase newInstance(AiChatRepository repo) {
    return new GetHistoryAiQuestionUseCase(repo);
  }
}
