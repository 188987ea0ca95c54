/*
 * Creates PurchaseUseCase objects around a PaymentRepository; get() resolves the repository from
 * its provider on every call and passes it through newInstance to the constructor.
 */
package valsalio.amooz.feature_shop_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_shop_domain.repository.PaymentRepository;

public final class PurchaseUseCase_Factory implements Factory<PurchaseUseCase> {
  private final Provider<PaymentRepository> repositoryProvider;

  public PurchaseUseCase_Factory(Provider<PaymentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PurchaseUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static PurchaseUseCase_Factory create(
      javax.inject.Provider<PaymentRepository> repositoryProvider) {
    // Wraps the javax.inject provider so the factory stores only the Dagger Provider type, letting
    // both create overloads share one constructor.
    return new PurchaseUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static PurchaseUseCase_Factory create(Provider<PaymentRepository> repositoryProvider) {
    return new PurchaseUseCase_Factory(repositoryProvider);
  }

  public static PurchaseUseCase newInstance(PaymentRepository repository) {
    return new PurchaseUseCase(repository);
  }
}
