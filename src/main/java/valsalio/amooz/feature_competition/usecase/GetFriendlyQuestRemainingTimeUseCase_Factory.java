/*
 * Supplies GetFriendlyQuestRemainingTimeUseCase objects to Dagger. It keeps one provider for each
 * constructor dependency. On each get it resolves both providers and passes the values to the
 * constructor, utility first and resource second.
 */
package valsalio.amooz.feature_competition.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;

public final class GetFriendlyQuestRemainingTimeUseCase_Factory implements Factory<GetFriendlyQuestRemainingTimeUseCase> {
  private final Provider<UtilProvider> utilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public GetFriendlyQuestRemainingTimeUseCase_Factory(Provider<UtilProvider> utilProvider,
      Provider<ResourceProvider> resourceProvider) {
    // The providers are stored without a null check, so a null provider shows up only as a
    // NullPointerException on the first get.
    this.utilProvider = utilProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetFriendlyQuestRemainingTimeUseCase get() {
    // Each call builds a new use case through newInstance, so two calls return two distinct
    // objects. Java evaluates arguments left to right, so utilProvider.get() runs before
    // resourceProvider.get().
    return newInstance(utilProvider.get(), resourceProvider.get());
  }

  public static GetFriendlyQuestRemainingTimeUseCase_Factory create(
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so that it fits the stored
    // field type.
    return new GetFriendlyQuestRemainingTimeUseCase_Factory(Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(resourceProvider));
  }

  public static GetFriendlyQuestRemainingTimeUseCase_Factory create(
      Provider<UtilProvider> utilProvider, Provider<ResourceProvider> resourceProvider) {
    return new GetFriendlyQuestRemainingTimeUseCase_Factory(utilProvider, resourceProvider);
  }

  public static GetFriendlyQuestRemainingTimeUseCase newInstance(UtilProvider utilProvider,
      ResourceProvider resourceProvider) {
    return new GetFriendlyQuestRemainingTimeUseCase(utilProvider, resourceProvider);
  }
}
