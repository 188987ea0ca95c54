/*
 * Copies achievement rewards rows field by field into AchievementRewardsTable models, under a
 * fixed JVM class name.
 */
@file:JvmName("AchievementRewardsTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.AchievementRewardsTable

/**
 * Keeps order and size; empty input gives an empty list.
 */
fun List<AchievementRewardsTB>.toAchievementRewardsTable(): List<AchievementRewardsTable> =
    map { table -> table.toAchievementRewardsTable() }

fun AchievementRewardsTB.toAchievementRewardsTable(): AchievementRewardsTable =
    AchievementRewardsTable(
        id = id,
        version = version,
        exp = exp,
        token = token,
        data_val = data_val,
        created_at = created_at,
    )
