package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimChallengeReward; yields no string
suspend fun claimChallengeRewardBlock4(): String? = null
