/*
 * Supplies GetFriendlyQuestRemainingTimeUseCase objects to Dagger from two held providers, one for
 * UtilProvider and one for ResourceProvider. The instance get path and the static create and
 * newInstance pair lead to the same constructor call.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;

public final class GetFriendlyQuestRemainingTimeUseCase_Factory implements Factory<GetFriendlyQuestRemainingTimeUseCase> {
  private final Provider<UtilProvider> utilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public GetFriendlyQuestRemainingTimeUseCase_Factory(Provider<UtilProvider> utilProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.utilProvider = utilProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetFriendlyQuestRemainingTimeUseCase get() {
    // Java evaluates arguments left to right, so the util provider is asked before the resource
    // provider, and each call yields a fresh use case.
    return newInstance(utilProvider.get(), resourceProvider.get());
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
