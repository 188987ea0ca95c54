/*
 * Dagger module that binds the RegisterRepository interface to RegisterRepositoryImpl, so anything
 * asking for the interface gets that implementation.
 */
package valsalio.amooz.feature_registration_data.di

import dagger.Binds
import dagger.Module

import valsalio.amooz.feature_registration_data.repository.RegisterRepositoryImpl
import valsalio.amooz.feature_registration_domain.repository.RegisterRepository

@Module
interface RegisterModule {
    @Binds
    fun provideRegisterRepository(impl: RegisterRepositoryImpl): RegisterRepository
}
