package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.claimAffiliateReward; does nothing
suspend fun claimAffiliateRewardBlock7(): Unit = Unit
