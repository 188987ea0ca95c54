/*
 * Converts a streak-status entity into its presentation model, copying the counters unchanged and
 * translating the status type through the nullable mapper below.
 */
package valsalio.amooz.main.presentation.mapper

import valsalio.amooz.feature_feed_domain.model.feedSheet.StreakStatusEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.StreakStatusTypeEntity
import valsalio.amooz.main.presentation.model.StreakStatusModel
import valsalio.amooz.main.presentation.model.StreakStatusTypeModel

fun StreakStatusEntity.toStreakStatusModel(): StreakStatusModel {
    return StreakStatusModel(
        dailyStreakAmount = dailyStreakAmount,
        remainingFreeze = remainingFreeze,
        consumedFreeze = consumedFreeze,
        slotsLeft = slotsLeft,
        streakStatus = streakStatus.toStreakStatusTypeModel()
    )
}

/**
 * This extension is declared on the nullable type, so it can be called on a null status. Only
 * RESCUED and BROKEN have matching models; null, or any other entity constant, falls to else and
 * gives null.
 */
fun StreakStatusTypeEntity?.toStreakStatusTypeModel(): StreakStatusTypeModel?{
    return when(this){
        StreakStatusTypeEntity.RESCUED -> StreakStatusTypeModel.RESCUED
        StreakStatusTypeEntity.BROKEN -> StreakStatusTypeModel.BROKEN
        else -> null
    }
}
