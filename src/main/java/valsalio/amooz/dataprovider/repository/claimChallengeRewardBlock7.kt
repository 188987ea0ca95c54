package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimChallengeReward; does nothing
suspend fun claimChallengeRewardBlock7(): Unit = Unit
