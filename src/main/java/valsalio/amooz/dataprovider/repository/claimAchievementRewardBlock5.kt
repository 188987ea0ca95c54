package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimAchievementReward; returns its argument unchanged
suspend fun claimAchievementRewardBlock5(value: Any?): Any? = value
