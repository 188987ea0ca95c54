/*
 * Dagger module that binds each feed domain repository interface to its data-layer implementation,
 * so callers inject the interface and never name the implementation.
 */
package valsalio.amooz.feature_feed_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_feed_data.repository.AppVersionCheckRepositoryImpl
import valsalio.amooz.feature_feed_data.repository.FeedRepositoryImpl
import valsalio.amooz.feature_feed_data.repository.StreakStatusRepositoryImpl
import valsalio.amooz.feature_feed_domain.repository.AppVersionCheckRepository
import valsalio.amooz.feature_feed_domain.repository.FeedRepository
import valsalio.amooz.feature_feed_domain.repository.StreakStatusRepository

@Module
internal interface FeedModule {

    @Binds
    fun bindNotificationRepository(impl: FeedRepositoryImpl): FeedRepository

    @Binds
    fun bindStreakStatusRepository(repository: StreakStatusRepositoryImpl): StreakStatusRepository

    @Binds
    fun bindAppVersionCheckRepository(repository: AppVersionCheckRepositoryImpl): AppVersionCheckRepository
}
