package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

// Block used by StudentRepositoryImpl.claimAchievementReward; yields no cash table
suspend fun claimAchievementRewardBlock2(): BaseCashTable? = null
