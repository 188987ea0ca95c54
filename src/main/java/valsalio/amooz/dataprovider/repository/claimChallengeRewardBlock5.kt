package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimChallengeReward; returns its argument unchanged
suspend fun claimChallengeRewardBlock5(value: Any?): Any? = value
