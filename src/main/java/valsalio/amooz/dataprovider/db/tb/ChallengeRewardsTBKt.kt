/*
 * Converts challenge_rewards_tb entities into ChallengeRewardsTable models; an empty list yields
 * an empty list.
 */
@file:JvmName("ChallengeRewardsTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.ChallengeRewardsTable

fun List<ChallengeRewardsTB>.toChallengeRewardsTable(): List<ChallengeRewardsTable> {
    return this.map { it.toChallengeRewardsTable() }
}

/**
 * Every field is passed through by name, so the model keeps the entity's id and created_at values.
 */
fun ChallengeRewardsTB.toChallengeRewardsTable(): ChallengeRewardsTable {
    return ChallengeRewardsTable(id = id,version = version,exp = exp,token = token,data_val = data_val,created_at = created_at)
}
