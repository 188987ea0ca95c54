/*
 * Supplies OpenPaymentUseCase instances by holding providers for ShopPayment, AppBuildConfig and
 * EventTracker and resolving all three each time get() runs. Construction itself lives in the
 * static newInstance, which get() delegates to, so code that already has the three objects can
 * build the use case without any provider. The javax.inject create overload adapts its arguments
 * with Providers.asDaggerProvider before they reach the constructor.
 */
package valsalio.amooz.feature_shop_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.payment.ShopPayment;

public final class OpenPaymentUseCase_Factory implements Factory<OpenPaymentUseCase> {
  private final Provider<ShopPayment> shopPaymentProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public OpenPaymentUseCase_Factory(Provider<ShopPayment> shopPaymentProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.shopPaymentProvider = shopPaymentProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public OpenPaymentUseCase get() {
    // Java evaluates arguments left to right, so ShopPayment is requested first, then
    // AppBuildConfig, then EventTracker; if one provider throws, the later ones are never asked
    // and no use case is built.
    return newInstance(shopPaymentProvider.get(), appBuildConfigProvider.get(), eventTrackerProvider.get());
  }

  public static OpenPaymentUseCase_Factory create(
      javax.inject.Provider<ShopPayment> shopPaymentProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider) {
    return new OpenPaymentUseCase_Factory(Providers.asDaggerProvider(shopPaymentProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(eventTrackerProvider));
  }

  public static OpenPaymentUseCase_Factory create(Provider<ShopPayment> shopPaymentProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new OpenPaymentUseCase_Factory(shopPaymentProvider, appBuildConfigProvider, eventTrackerProvider);
  }

  public static OpenPaymentUseCase newInstance(ShopPayment shopPayment,
      AppBuildConfig appBuildConfig, EventTracker eventTracker) {
    return new OpenPaymentUseCase(shopPayment, appBuildConfig, eventTracker);
  }
}
