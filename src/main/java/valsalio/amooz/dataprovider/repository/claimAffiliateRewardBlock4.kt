package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimAffiliateReward; yields no string
suspend fun claimAffiliateRewardBlock4(): String? = null
