/*
 * Provides SpeechToTextUseCase objects for Dagger. get resolves the stored AiChatRepository
 * provider and passes the repository to newInstance, which calls the use case constructor.
 */
package valsalio.amooz.feature_aichat_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository;

public final class SpeechToTextUseCase_Factory implements Factory<SpeechToTextUseCase> {
  private final Provider<AiChatRepository> repositoryProvider;

  public SpeechToTextUseCase_Factory(Provider<AiChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpeechToTextUseCase get() {
    // Each get does one provider lookup and builds one new use case. The factory keeps no instance
    // between calls, so any sharing depends entirely on the provider given.
    return newInstance(repositoryProvider.get());
  }

  public static SpeechToTextUseCase_Factory create(
      javax.inject.Provider<AiChatRepository> repositoryProvider) {
    return new SpeechToTextUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SpeechToTextUseCase_Factory create(
      Provider<AiChatRepository> repositoryProvider) {
    return new SpeechToTextUseCase_Factory(repositoryProvider);
  }

  public static SpeechToTextUseCase newInstance(AiChatRepository repository) {
    return new SpeechToTextUseCase(repository);
  }
}
