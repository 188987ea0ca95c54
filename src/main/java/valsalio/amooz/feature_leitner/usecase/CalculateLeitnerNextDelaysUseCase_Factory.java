/*
 * Builds CalculateLeitnerNextDelaysUseCase objects for Dagger from four dependencies: the
 * answer-quality, easiness and delay use cases plus a ResourceProvider. The constructor stores one
 * provider per dependency. get() resolves all four on each call and passes them to newInstance,
 * which calls the use case constructor directly. The create overloads accept either Dagger or
 * javax.inject providers and adapt the latter, so both routes yield the same kind of factory.
 */
package valsalio.amooz.feature_leitner.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLeitnerAnswerQualityUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLexemeDelayUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLexemeEasinessUseCase;

public final class CalculateLeitnerNextDelaysUseCase_Factory implements Factory<CalculateLeitnerNextDelaysUseCase> {
  /**
   * The providers are queried only inside get(), so dependencies are resolved when a use case is
   * requested, not when this factory is built.
   */
  private final Provider<CalculateLeitnerAnswerQualityUseCase> calculateLeitnerAnswerQualityUseCaseProvider;

  private final Provider<CalculateLexemeEasinessUseCase> calculateLexemeEasinessUseCaseProvider;

  private final Provider<CalculateLexemeDelayUseCase> calculateLexemeDelayUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public CalculateLeitnerNextDelaysUseCase_Factory(
      Provider<CalculateLeitnerAnswerQualityUseCase> calculateLeitnerAnswerQualityUseCaseProvider,
      Provider<CalculateLexemeEasinessUseCase> calculateLexemeEasinessUseCaseProvider,
      Provider<CalculateLexemeDelayUseCase> calculateLexemeDelayUseCaseProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.calculateLeitnerAnswerQualityUseCaseProvider = calculateLeitnerAnswerQualityUseCaseProvider;
    this.calculateLexemeEasinessUseCaseProvider = calculateLexemeEasinessUseCaseProvider;
    this.calculateLexemeDelayUseCaseProvider = calculateLexemeDelayUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Nothing is cached here: every call constructs a new use case, though its dependencies may be
   * shared if their own providers are scoped.
   */
  @Override
  public CalculateLeitnerNextDelaysUseCase get() {
    return newInstance(calculateLeitnerAnswerQualityUseCaseProvider.get(), calculateLexemeEasinessUseCaseProvider.get(), calculateLexemeDelayUseCaseProvider.get(), resourceProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so the fields only ever hold
   * dagger.internal.Provider values.
   */
  public static CalculateLeitnerNextDelaysUseCase_Factory create(
      javax.inject.Provider<CalculateLeitnerAnswerQualityUseCase> calculateLeitnerAnswerQualityUseCaseProvider,
      javax.inject.Provider<CalculateLexemeEasinessUseCase> calculateLexemeEasinessUseCaseProvider,
      javax.inject.Provider<CalculateLexemeDelayUseCase> calculateLexemeDelayUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new CalculateLeitnerNextDelaysUseCase_Factory(Providers.asDaggerProvider(calculateLeitnerAnswerQualityUseCaseProvider), Providers.asDaggerProvider(calculateLexemeEasinessUseCaseProvider), Providers.asDaggerProvider(calculateLexemeDelayUseCaseProvider), Providers.asDaggerProvider(resourceProvider));
  }

  /**
   * Dagger providers are stored as given, without the adapter wrapping.
   */
  public static CalculateLeitnerNextDelaysUseCase_Factory create(
      Provider<CalculateLeitnerAnswerQualityUseCase> calculateLeitnerAnswerQualityUseCaseProvider,
      Provider<CalculateLexemeEasinessUseCase> calculateLexemeEasinessUseCaseProvider,
      Provider<CalculateLexemeDelayUseCase> calculateLexemeDelayUseCaseProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CalculateLeitnerNextDelaysUseCase_Factory(calculateLeitnerAnswerQualityUseCaseProvider, calculateLexemeEasinessUseCaseProvider, calculateLexemeDelayUseCaseProvider, resourceProvider);
  }

  /**
   * Static, so callers that already hold resolved dependencies can build the use case without any
   * providers.
   */
  public static CalculateLeitnerNextDelaysUseCase newInstance(
      CalculateLeitnerAnswerQualityUseCase calculateLeitnerAnswerQualityUseCase,
      CalculateLexemeEasinessUseCase calculateLexemeEasinessUseCase,
      CalculateLexemeDelayUseCase calculateLexemeDelayUseCase, ResourceProvider resourceProvider) {
    return new CalculateLeitnerNextDelaysUseCase(calculateLeitnerAnswerQualityUseCase, calculateLexemeEasinessUseCase, calculateLexemeDelayUseCase, resourceProvider);
  }
}
