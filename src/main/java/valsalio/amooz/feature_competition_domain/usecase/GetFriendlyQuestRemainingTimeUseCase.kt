/*
 * Turns a quest end date into a remaining-time entity, or null when there is nothing to show. A
 * day difference from the util provider picks the branch. A difference of -1 leads to a finer
 * remaining-time lookup whose unit is mapped across. Other differences of 2 or less give a day
 * count directly. Both provider calls receive the tag from getTrackTag().
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.DateFormatTypeEntity
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestRemainingTimeEntity

@Singleton
class GetFriendlyQuestRemainingTimeUseCase @Inject constructor(
    private val utilProvider: UtilProvider,
    private val resourceProvider: ResourceProvider
) {

    operator fun invoke(endDate: String?): FriendlyQuestRemainingTimeEntity? {
        return getFriendlyQuestRemainingTime(endDate)
    }

    private fun getFriendlyQuestRemainingTime(endDate: String?): FriendlyQuestRemainingTimeEntity? {
        return if (!endDate.isNullOrEmpty()) {
            val diffDate = utilProvider.isDateBeforeToday(endDate, getTrackTag())
            // A null difference, or one above 2, yields null, so only differences of 2 or less go
            // further.
            if (diffDate != null && diffDate <= 2) {
                if (diffDate != -1) {
                    // The day count is 3 minus the difference, so 0 gives 3 and 2 gives 1, with
                    // isPassed set to true.
                    FriendlyQuestRemainingTimeEntity(true, TimeUnit.Day, 3 - diffDate)
                } else {
                    // The -1 case parses the date as ISO_DATE and gets back an amount paired with
                    // its unit.
                    val remainingTime = utilProvider.getRemainingTime(
                        endDate = endDate,
                        trackTag = getTrackTag(),
                        dateFormatTypeEntity = DateFormatTypeEntity.ISO_DATE,
                    )
                    // Only Second, Minute, Hour, Day and Month produce an entity; any other unit
                    // gives null.
                    when (remainingTime.second) {

                        TimeUnit.Second -> {
                            // Seconds are reported under the Minute unit, with the amount kept as
                            // returned.
                            FriendlyQuestRemainingTimeEntity(false, TimeUnit.Minute, remainingTime.first?.toInt())
                        }

                        TimeUnit.Minute -> {
                            FriendlyQuestRemainingTimeEntity(false, TimeUnit.Minute, remainingTime.first?.toInt())
                        }

                        TimeUnit.Hour -> {
                            FriendlyQuestRemainingTimeEntity(false, TimeUnit.Hour, remainingTime.first?.toInt())
                        }

                        TimeUnit.Day -> {
                            FriendlyQuestRemainingTimeEntity(false, TimeUnit.Day, remainingTime.first?.toInt())
                        }

                        TimeUnit.Month -> {
                            FriendlyQuestRemainingTimeEntity(false, TimeUnit.Month, remainingTime.first?.toInt())
                        }

                        else -> null
                    }
                }
            } else null
        } else null
    }
}
