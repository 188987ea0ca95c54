/*
 * Dagger binds ExploreRepositoryImpl to ExploreRepository, so anything that injects the domain
 * interface receives this data-layer class.
 */
package valsalio.amooz.feature_explore_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_explore_data.repository.ExploreRepositoryImpl
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository

@Module
interface ExploreModule {
    @Binds
    fun provideExploreRepository(
        storeRepository: ExploreRepositoryImpl
    ): ExploreRepository
}
