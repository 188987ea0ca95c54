/*
 * Assembles CanNavigateToSessionUseCase from five shop-domain use cases and a
 * NetworkConnectivityObserver, all reached through providers stored at construction. Each get()
 * call asks every provider for a value and passes the six results straight to the constructor. A
 * new use case is therefore built per call, and nothing is injected afterward. The two create
 * overloads differ only in the provider type they accept; javax.inject providers are wrapped with
 * Providers.asDaggerProvider before they are stored.
 */
package valsalio.amooz.feature_home.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_shop_domain.usecase.ConsumptionEnergyUseCase;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetEnergyUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetPurchasableUseCase;
import valsalio.amooz.feature_shop_domain.usecase.UpdateStorePurchasedProductsUseCase;

public final class CanNavigateToSessionUseCase_Factory implements Factory<CanNavigateToSessionUseCase> {
  /**
   * Field order matches the use case's constructor parameters. Every parameter type differs, so a
   * reordering in get() or newInstance shows up as a compile error rather than a silent swap of
   * arguments.
   */
  private final Provider<UpdateStorePurchasedProductsUseCase> updateStorePurchasedProductsUseCaseProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<GetPurchasableUseCase> getPurchasableUseCaseProvider;

  private final Provider<ConsumptionEnergyUseCase> consumptionEnergyUseCaseProvider;

  private final Provider<GetEnergyUseCase> getEnergyUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public CanNavigateToSessionUseCase_Factory(
      Provider<UpdateStorePurchasedProductsUseCase> updateStorePurchasedProductsUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetPurchasableUseCase> getPurchasableUseCaseProvider,
      Provider<ConsumptionEnergyUseCase> consumptionEnergyUseCaseProvider,
      Provider<GetEnergyUseCase> getEnergyUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.updateStorePurchasedProductsUseCaseProvider = updateStorePurchasedProductsUseCaseProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.getPurchasableUseCaseProvider = getPurchasableUseCaseProvider;
    this.consumptionEnergyUseCaseProvider = consumptionEnergyUseCaseProvider;
    this.getEnergyUseCaseProvider = getEnergyUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public CanNavigateToSessionUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // ending with the network observer. An exception from one provider stops the later ones from
    // being called, and no use case is built.
    return newInstance(updateStorePurchasedProductsUseCaseProvider.get(), doIHaveProductUseCaseProvider.get(), getPurchasableUseCaseProvider.get(), consumptionEnergyUseCaseProvider.get(), getEnergyUseCaseProvider.get(), networkConnectivityObserverProvider.get());
  }

  /**
   * Serves callers that hold javax.inject providers. Each provider is wrapped individually, in the
   * same order as the parameters.
   */
  public static CanNavigateToSessionUseCase_Factory create(
      javax.inject.Provider<UpdateStorePurchasedProductsUseCase> updateStorePurchasedProductsUseCaseProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<GetPurchasableUseCase> getPurchasableUseCaseProvider,
      javax.inject.Provider<ConsumptionEnergyUseCase> consumptionEnergyUseCaseProvider,
      javax.inject.Provider<GetEnergyUseCase> getEnergyUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CanNavigateToSessionUseCase_Factory(Providers.asDaggerProvider(updateStorePurchasedProductsUseCaseProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(getPurchasableUseCaseProvider), Providers.asDaggerProvider(consumptionEnergyUseCaseProvider), Providers.asDaggerProvider(getEnergyUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger providers as they are and stores them unchanged.
   */
  public static CanNavigateToSessionUseCase_Factory create(
      Provider<UpdateStorePurchasedProductsUseCase> updateStorePurchasedProductsUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetPurchasableUseCase> getPurchasableUseCaseProvider,
      Provider<ConsumptionEnergyUseCase> consumptionEnergyUseCaseProvider,
      Provider<GetEnergyUseCase> getEnergyUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CanNavigateToSessionUseCase_Factory(updateStorePurchasedProductsUseCaseProvider, doIHaveProductUseCaseProvider, getPurchasableUseCaseProvider, consumptionEnergyUseCaseProvider, getEnergyUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the use case directly from dependencies that are already resolved, so callers can
   * bypass the providers entirely.
   */
  public static CanNavigateToSessionUseCase newInstance(
      UpdateStorePurchasedProductsUseCase updateStorePurchasedProductsUseCase,
      DoIHaveProductUseCase doIHaveProductUseCase, GetPurchasableUseCase getPurchasableUseCase,
      ConsumptionEnergyUseCase consumptionEnergyUseCase, GetEnergyUseCase getEnergyUseCase,
      NetworkConnectivityObserver networkConnectivityObserver) {
    return new CanNavigateToSessionUseCase(updateStorePurchasedProductsUseCase, doIHaveProductUseCase, getPurchasableUseCase, consumptionEnergyUseCase, getEnergyUseCase, networkConnectivityObserver);
  }
}
