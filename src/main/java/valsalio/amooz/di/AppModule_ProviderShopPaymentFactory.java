/*
 * Produces a ShopPayment from the Application by delegating to AppModule.INSTANCE and
 * null-checking what it returns. The factory holds only the provider, so each get() resolves the
 * Application again and makes a fresh module call.
 */
package valsalio.amooz.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.payment.ShopPayment;

public final class AppModule_ProviderShopPaymentFactory implements Factory<ShopPayment> {
  private final Provider<Application> appProvider;

  public AppModule_ProviderShopPaymentFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ShopPayment get() {
    return providerShopPayment(appProvider.get());
  }

  public static AppModule_ProviderShopPaymentFactory create(
      javax.inject.Provider<Application> appProvider) {
    // Adapts the javax.inject provider to dagger's Provider type before storing it.
    return new AppModule_ProviderShopPaymentFactory(Providers.asDaggerProvider(appProvider));
  }

  public static AppModule_ProviderShopPaymentFactory create(Provider<Application> appProvider) {
    return new AppModule_ProviderShopPaymentFactory(appProvider);
  }

  public static ShopPayment providerShopPayment(Application app) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providerShopPayment(app));
  }
}
