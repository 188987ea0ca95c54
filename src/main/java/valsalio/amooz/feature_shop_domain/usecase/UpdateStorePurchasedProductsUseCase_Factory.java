/*
 * Provides UpdateStorePurchasedProductsUseCase objects built on a StoreRepository: get() reads the
 * repository from the stored provider and calls newInstance, which invokes the constructor
 * directly. The two create methods accept either provider flavour and both end in the same
 * constructor.
 */
package valsalio.amooz.feature_shop_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shop_domain.repository.StoreRepository;

public final class UpdateStorePurchasedProductsUseCase_Factory implements Factory<UpdateStorePurchasedProductsUseCase> {
  private final Provider<StoreRepository> repositoryProvider;

  public UpdateStorePurchasedProductsUseCase_Factory(
      Provider<StoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateStorePurchasedProductsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateStorePurchasedProductsUseCase_Factory create(
      javax.inject.Provider<StoreRepository> repositoryProvider) {
    return new UpdateStorePurchasedProductsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static UpdateStorePurchasedProductsUseCase_Factory create(
      Provider<StoreRepository> repositoryProvider) {
    return new UpdateStorePurchasedProductsUseCase_Factory(repositoryProvider);
  }

  /**
   * Takes an already-resolved repository, so it suits callers that do not go through providers;
   * the argument is passed on without any check.
   */
  public static UpdateStorePurchasedProductsUseCase newInstance(StoreRepository repository) {
    return new UpdateStorePurchasedProductsUseCase(repository);
  }
}
