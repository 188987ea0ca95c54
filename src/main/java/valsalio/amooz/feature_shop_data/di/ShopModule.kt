/*
 * Dagger module that binds the shop domain repository interfaces to their data-layer
 * implementations, so code injecting StoreRepository, PaymentRepository or CrispRepository
 * receives the matching Impl class.
 */
package valsalio.amooz.feature_shop_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_shop_data.repository.CrispRepositoryImpl
import valsalio.amooz.feature_shop_data.repository.PaymentRepositoryImpl
import valsalio.amooz.feature_shop_data.repository.StoreRepositoryImpl
import valsalio.amooz.feature_shop_domain.repository.CrispRepository
import valsalio.amooz.feature_shop_domain.repository.PaymentRepository
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

@Module
interface ShopModule {

	@Binds
	fun provideStoreRepository(storeRepository: StoreRepositoryImpl): StoreRepository

	@Binds
	fun providePaymentRepository(paymentRepository: PaymentRepositoryImpl): PaymentRepository

	@Binds
	fun provideCrispRepositoryImpl(crispRepository: CrispRepositoryImpl): CrispRepository
}
