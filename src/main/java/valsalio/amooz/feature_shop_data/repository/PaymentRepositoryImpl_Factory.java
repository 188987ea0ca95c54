/*
 * Creates PaymentRepositoryImpl objects around a PaymentDataProvider. get() resolves the provider
 * and forwards its value to newInstance, which just calls the constructor.
 */
package valsalio.amooz.feature_shop_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.PaymentDataProvider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<PaymentDataProvider> paymentApiProvider;

  public PaymentRepositoryImpl_Factory(Provider<PaymentDataProvider> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Every get() builds a new PaymentRepositoryImpl and asks paymentApiProvider for its value
    // again.
    return newInstance(paymentApiProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      javax.inject.Provider<PaymentDataProvider> paymentApiProvider) {
    // Wraps the javax.inject provider so the field always holds Dagger's Provider type.
    return new PaymentRepositoryImpl_Factory(Providers.asDaggerProvider(paymentApiProvider));
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<PaymentDataProvider> paymentApiProvider) {
    return new PaymentRepositoryImpl_Factory(paymentApiProvider);
  }

  public static PaymentRepositoryImpl newInstance(PaymentDataProvider paymentApi) {
    return new PaymentRepositoryImpl(paymentApi);
  }
}
