/*
 * Creates CanShowVpnWarningUseCase objects whose only dependency is a GetAppStateUseCase. On every
 * call, get() resolves that use case from its provider and builds a new instance through
 * newInstance.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CanShowVpnWarningUseCase_Factory implements Factory<CanShowVpnWarningUseCase> {
  /**
   * Assigned once and not null-checked, so a null provider only fails when get() runs.
   */
  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  public CanShowVpnWarningUseCase_Factory(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
  }

  @Override
  public CanShowVpnWarningUseCase get() {
    return newInstance(getAppStateUseCaseProvider.get());
  }

  public static CanShowVpnWarningUseCase_Factory create(
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    // The javax.inject overload adapts the provider first, while the overload below stores a
    // Dagger provider unchanged.
    return new CanShowVpnWarningUseCase_Factory(Providers.asDaggerProvider(getAppStateUseCaseProvider));
  }

  public static CanShowVpnWarningUseCase_Factory create(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    return new CanShowVpnWarningUseCase_Factory(getAppStateUseCaseProvider);
  }

  public static CanShowVpnWarningUseCase newInstance(GetAppStateUseCase getAppStateUseCase) {
    return new CanShowVpnWarningUseCase(getAppStateUseCase);
  }
}
