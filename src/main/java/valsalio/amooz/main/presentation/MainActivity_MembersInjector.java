/*
 * Fills four fields of a MainActivity from Dagger providers. The constructor or either create
 * overload stores one provider per dependency. injectMembers then asks each provider for a value
 * and writes it into the activity in a fixed order: utilProvider, shop, appNavigationTools,
 * eventTracker. The static inject methods can also set a single field on its own, writing straight
 * into fields of MainActivity that this package can see.
 */
package valsalio.amooz.main.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.payment.ShopPayment;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UtilProvider> utilProvider;

  private final Provider<ShopPayment> shopProvider;

  private final Provider<AppNavigationTools> appNavigationToolsProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public MainActivity_MembersInjector(Provider<UtilProvider> utilProvider,
      Provider<ShopPayment> shopProvider, Provider<AppNavigationTools> appNavigationToolsProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.utilProvider = utilProvider;
    this.shopProvider = shopProvider;
    this.appNavigationToolsProvider = appNavigationToolsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UtilProvider> utilProvider,
      Provider<ShopPayment> shopProvider, Provider<AppNavigationTools> appNavigationToolsProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new MainActivity_MembersInjector(utilProvider, shopProvider, appNavigationToolsProvider, eventTrackerProvider);
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider, so
   * the instance stores only Dagger Provider types, as the other create does.
   */
  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<ShopPayment> shopProvider,
      javax.inject.Provider<AppNavigationTools> appNavigationToolsProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(shopProvider), Providers.asDaggerProvider(appNavigationToolsProvider), Providers.asDaggerProvider(eventTrackerProvider));
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUtilProvider(instance, utilProvider.get());
    injectShop(instance, shopProvider.get());
    injectAppNavigationTools(instance, appNavigationToolsProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Plain assignment with no checks, so a null argument is stored as is. The same holds for the
   * other three inject methods.
   */
  public static void injectUtilProvider(MainActivity instance, UtilProvider utilProvider) {
    instance.utilProvider = utilProvider;
  }

  public static void injectShop(MainActivity instance, ShopPayment shop) {
    instance.shop = shop;
  }

  public static void injectAppNavigationTools(MainActivity instance,
      AppNavigationTools appNavigationTools) {
    instance.appNavigationTools = appNavigationTools;
  }

  public static void injectEventTracker(MainActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
