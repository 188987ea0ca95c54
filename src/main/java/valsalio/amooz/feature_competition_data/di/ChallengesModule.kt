/*
 * Tells Dagger to supply ChallengeRepositoryImpl wherever ChallengeRepository is injected, without
 * any hand-written factory code.
 */
package valsalio.amooz.feature_competition_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_competition_data.repository.ChallengeRepositoryImpl
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Module
interface ChallengesModule {
    @Binds
    fun provideChallengeRepository(impl: ChallengeRepositoryImpl): ChallengeRepository
}
