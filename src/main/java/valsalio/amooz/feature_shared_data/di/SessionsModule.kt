/*
 * Dagger module that binds SessionRepositoryImpl as the SessionRepository implementation, so
 * injecting the interface yields the @Inject-constructed class.
 */
package valsalio.amooz.feature_shared_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_shared_data.repository.SessionRepositoryImpl
import valsalio.amooz.feature_shared_domain.repository.SessionRepository

@Module
interface SessionsModule {
    @Binds
    fun provideSessionsRepository(impl: SessionRepositoryImpl): SessionRepository
}
