package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

// Block used by StudentRepositoryImpl.claimChallengeReward; yields no cash table
suspend fun claimChallengeRewardBlock2(): BaseCashTable? = null
