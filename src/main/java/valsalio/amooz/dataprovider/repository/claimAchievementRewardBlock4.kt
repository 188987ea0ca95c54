package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimAchievementReward; yields no string
suspend fun claimAchievementRewardBlock4(): String? = null
