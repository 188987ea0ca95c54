/*
 * Dagger module that binds the repository interface to its implementation, so injecting
 * RewardRepository yields RewardRepositoryImpl.
 */
package valsalio.amooz.feature_reward_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_reward_data.repository.RewardRepositoryImpl
import valsalio.amooz.feature_reward_domain.repository.RewardRepository

@Module
internal interface RewardModule {
    @Binds
    fun provideRewardRepositoryImpl(rewardRepositoryImpl: RewardRepositoryImpl): RewardRepository
}
