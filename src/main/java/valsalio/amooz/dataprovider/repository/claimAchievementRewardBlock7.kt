package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimAchievementReward; does nothing
suspend fun claimAchievementRewardBlock7(): Unit = Unit
