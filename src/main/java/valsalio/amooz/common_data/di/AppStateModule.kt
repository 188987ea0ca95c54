/*
 * A Dagger module that binds the domain repository interfaces to their data-layer implementations.
 * Requests for AppStateRepository or DateRepository receive the matching Impl class.
 */
package valsalio.amooz.common_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.common_data.impl.AppStateRepositoryImpl
import valsalio.amooz.common_data.impl.DateRepositoryImpl
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.api.DateRepository

@Module
interface AppStateModule {
    @Binds
    fun bindAppStateRepository(impl: AppStateRepositoryImpl): AppStateRepository

    @Binds
    fun bindDateRepositoryRepository(impl: DateRepositoryImpl): DateRepository
}
