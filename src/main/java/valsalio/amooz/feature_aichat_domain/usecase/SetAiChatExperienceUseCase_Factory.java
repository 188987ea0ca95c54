/*
 * Creates SetAiChatExperienceUseCase objects for Dagger. The factory keeps one AiChatRepository
 * provider, and every get resolves it afresh and constructs a new use case with the result through
 * newInstance.
 */
package valsalio.amooz.feature_aichat_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository;

public final class SetAiChatExperienceUseCase_Factory implements Factory<SetAiChatExperienceUseCase> {
  private final Provider<AiChatRepository> repositoryProvider;

  public SetAiChatExperienceUseCase_Factory(Provider<AiChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetAiChatExperienceUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetAiChatExperienceUseCase_Factory create(
      javax.inject.Provider<AiChatRepository> repositoryProvider) {
    // Adapting the javax.inject provider here means the field always holds a Dagger Provider,
    // whichever create overload callers use, so get has a single path.
    return new SetAiChatExperienceUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SetAiChatExperienceUseCase_Factory create(
      Provider<AiChatRepository> repositoryProvider) {
    return new SetAiChatExperienceUseCase_Factory(repositoryProvider);
  }

  public static SetAiChatExperienceUseCase newInstance(AiChatRepository repository) {
    return new SetAiChatExperienceUseCase(repository);
  }
}
