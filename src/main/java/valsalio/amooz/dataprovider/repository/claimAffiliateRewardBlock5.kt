package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimAffiliateReward; returns its argument unchanged
suspend fun claimAffiliateRewardBlock5(value: Any?): Any? = value
