package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

// Block used by StudentRepositoryImpl.claimAffiliateReward; yields no cash table
suspend fun claimAffiliateRewardBlock2(): BaseCashTable? = null
