/*
 * Builds a GetUserPurchasedProductUseCase from two dependencies. get() pulls one
 * GetStoreProductsUseCase and one UtilProvider from the stored providers and passes them to
 * newInstance, which calls the constructor. The two create overloads differ only in the provider
 * type they accept; the javax.inject one wraps each argument with Providers.asDaggerProvider
 * first.
 */
package valsalio.amooz.feature_shop_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;

public final class GetUserPurchasedProductUseCase_Factory implements Factory<GetUserPurchasedProductUseCase> {
  private final Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  public GetUserPurchasedProductUseCase_Factory(
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<UtilProvider> utilProvider) {
    this.getStoreProductsUseCaseProvider = getStoreProductsUseCaseProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public GetUserPurchasedProductUseCase get() {
    // Each call queries both providers again and constructs a new use case, so nothing is cached
    // here; whether the dependencies themselves are shared is up to the providers passed in.
    return newInstance(getStoreProductsUseCaseProvider.get(), utilProvider.get());
  }

  public static GetUserPurchasedProductUseCase_Factory create(
      javax.inject.Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider) {
    return new GetUserPurchasedProductUseCase_Factory(Providers.asDaggerProvider(getStoreProductsUseCaseProvider), Providers.asDaggerProvider(utilProvider));
  }

  public static GetUserPurchasedProductUseCase_Factory create(
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<UtilProvider> utilProvider) {
    return new GetUserPurchasedProductUseCase_Factory(getStoreProductsUseCaseProvider, utilProvider);
  }

  public static GetUserPurchasedProductUseCase newInstance(
      GetStoreProductsUseCase getStoreProductsUseCase, UtilProvider utilProvider) {
    return new GetUserPurchasedProductUseCase(getStoreProductsUseCase, utilProvider);
  }
}
