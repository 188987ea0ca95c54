/*
 * Holds a passed flag, a time unit and an optional amount.
 */
package valsalio.amooz.feature_competition_domain.model

import valsalio.amooz.common_domain.model.TimeUnit

data class FriendlyQuestRemainingTimeEntity(
    val isPassed: Boolean,
    val timeUnit: TimeUnit,
    val value: Int?
)
