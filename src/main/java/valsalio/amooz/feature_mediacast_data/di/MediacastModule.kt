/*
 * Dagger module that binds the MediacastRepository interface to MediacastRepositoryImpl, so code
 * asking for the interface receives the implementation.
 */
package valsalio.amooz.feature_mediacast_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_mediacast_data.repository.MediacastRepositoryImpl
import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository

@Module
interface MediacastModule {
    @Binds
    fun provideMediacastRepository(
        impl: MediacastRepositoryImpl,
    ): MediacastRepository
}
