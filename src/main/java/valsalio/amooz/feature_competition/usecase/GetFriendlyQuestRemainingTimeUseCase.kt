/*
 * Turns a quest end date into a localized remaining-time message, or null when there is nothing to
 * show. The public invoke delegates to a private helper. That helper asks the util provider how
 * the end date relates to today. In the -1 case it asks the provider again for a remaining amount
 * and unit before it picks a string resource. The resource provider formats every message, and no
 * state is kept between calls.
 */
package valsalio.amooz.feature_competition.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common.R
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.DateFormatTypeEntity
import valsalio.amooz.common_domain.model.TimeUnit

@Singleton
class GetFriendlyQuestRemainingTimeUseCase
    @Inject
    constructor(
        private val utilProvider: UtilProvider,
        private val resourceProvider: ResourceProvider,
    ) {
        // The operator form lets callers run the use case as a plain function call, and it adds
        // nothing beyond the private helper.
        operator fun invoke(
            endDate: String?,
            trackTag: String,
        ): String? =
            getFriendlyQuestRemainingTime(
                endDate = endDate,
                trackTag = trackTag,
            )

        private fun getFriendlyQuestRemainingTime(
            endDate: String?,
            trackTag: String,
        ): String? =
            if (!endDate.isNullOrEmpty()) {
                val dateBeforeToday = utilProvider.isDateBeforeToday(endDate, getTrackTag(trackTag))
                // Only non-null results up to 2 produce a message; a null result or any larger
                // value falls through to null.
                if (dateBeforeToday != null && dateBeforeToday <= 2) {
                    val daysLater =
                        when (dateBeforeToday) {
                            -1 -> {
                                // For -1 the provider is asked again with midnight timing and ISO
                                // date parsing, and the amount and unit it returns choose the
                                // wording.
                                val (diff, timeUnit) =
                                    utilProvider.getRemainingTime(
                                        endDate = endDate,
                                        trackTag = getTrackTag(trackTag),
                                        useMidnightDateTime = true,
                                        dateFormatTypeEntity = DateFormatTypeEntity.ISO_DATE,
                                    )
                                when (timeUnit) {
                                    // Seconds and minutes share the less-than-an-hour message,
                                    // which still receives the amount truncated to an integer.
                                    TimeUnit.Second,
                                    TimeUnit.Minute,
                                        -> {
                                        resourceProvider.getString(
                                            R.string.remaining_time_less_than_an_hour,
                                            diff?.toInt().toString(),
                                        )
                                    }

                                    TimeUnit.Hour -> {
                                        resourceProvider.getString(
                                            R.string.remaining_time_n_hour,
                                            diff?.toInt().toString(),
                                        )
                                    }

                                    TimeUnit.Day -> {
                                        resourceProvider.getString(
                                            R.string.remaining_time_n_day,
                                            diff?.toInt().toString(),
                                        )
                                    }

                                    TimeUnit.Month -> {
                                        resourceProvider.getString(
                                            R.string.remaining_time_n_month,
                                            diff?.toInt().toString(),
                                        )
                                    }

                                    else -> {
                                        // Any unit not listed above gives no message.
                                        null
                                    }
                                }
                            }

                            else -> {
                                // Otherwise the count is 3 minus the result, so a result of 0
                                // shows "3" and a result of 2 shows "1".
                                resourceProvider.getString(R.string.next_quest_time_n_day, (3 - dateBeforeToday).toString())
                            }
                        }
                    daysLater
                } else {
                    null
                }
            } else {
                null
            }
    }
