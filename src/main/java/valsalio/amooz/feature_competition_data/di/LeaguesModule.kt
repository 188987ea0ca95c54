/*
 * Binds LeagueRepositoryImpl as LeagueRepository for Dagger. Because it is internal, the module is
 * visible only inside its own compilation module.
 */
package valsalio.amooz.feature_competition_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_competition_data.repository.LeagueRepositoryImpl
import valsalio.amooz.feature_competition_domain.repository.LeagueRepository

@Module
internal interface LeaguesModule {
    @Binds
    fun provideLeagueRepository(impl: LeagueRepositoryImpl): LeagueRepository
}
