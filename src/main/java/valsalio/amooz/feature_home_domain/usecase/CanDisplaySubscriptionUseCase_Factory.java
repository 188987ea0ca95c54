/*
 * Produces CanDisplaySubscriptionUseCase objects from an app-state reader, a UtilProvider and an
 * app-state writer. The GetAppStateUseCase used here comes from common_domain through an explicit
 * import, not from the same-named class in this package built by GetAppStateUseCase_Factory. The
 * three providers are held until get(), which resolves them and passes them to newInstance.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CanDisplaySubscriptionUseCase_Factory implements Factory<CanDisplaySubscriptionUseCase> {
  // The constructor order is getter, util, setter, not grouped by kind. Fields, create overloads
  // and newInstance all follow that order.
  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  public CanDisplaySubscriptionUseCase_Factory(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.utilProvider = utilProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
  }

  @Override
  public CanDisplaySubscriptionUseCase get() {
    // Resolves the three providers in constructor order and returns a new use case on every call.
    return newInstance(getAppStateUseCaseProvider.get(), utilProvider.get(), setAppStateUseCaseProvider.get());
  }

  public static CanDisplaySubscriptionUseCase_Factory create(
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    // Wraps each javax.inject.Provider so it fits the dagger.internal.Provider fields, then
    // delegates to the constructor.
    return new CanDisplaySubscriptionUseCase_Factory(Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider));
  }

  public static CanDisplaySubscriptionUseCase_Factory create(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    return new CanDisplaySubscriptionUseCase_Factory(getAppStateUseCaseProvider, utilProvider, setAppStateUseCaseProvider);
  }

  // Constructs the use case directly from already resolved values, and get() also goes through
  // here.
  public static CanDisplaySubscriptionUseCase newInstance(GetAppStateUseCase getAppStateUseCase,
      UtilProvider util, SetAppStateUseCase setAppStateUseCase) {
    return new CanDisplaySubscriptionUseCase(getAppStateUseCase, util, setAppStateUseCase);
  }
}
