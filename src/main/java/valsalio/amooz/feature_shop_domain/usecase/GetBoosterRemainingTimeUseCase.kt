/*
 * Reads the stored BOOSTER app state, splits it into a product id and an expiry value, and turns
 * the seconds left until that expiry into whole minutes, rounded up. The result pairs the id with
 * the minutes. Both are null when no state is stored, and the minutes are null once no time
 * remains.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase

class GetBoosterRemainingTimeUseCase @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase,
    private val utilProvider: UtilProvider
) {
    suspend operator fun invoke(trackTag: String): Pair<Int?, Int?> {
        return getBoosterRemainingTime(trackTag)
    }

    private suspend fun getBoosterRemainingTime(
        trackTag: String
    ): Pair<Int?, Int?> {
        var result: Pair<Int?, Int?> = Pair(null, null)

        // stored state is "<productId>#<expiryDate>"
        (getAppStateUseCase.invoke(
            "BOOSTER",
            getTrackTag( trackTag)
        ) as String?)?.let {
            val split = it.split("#")
            val productId = split.getOrNull(0)?.toInt()
            val validation = split.getOrNull(1)
            val dueSeconds = (utilProvider.getRemainingTime(
                endDate = validation,
                trackTag = getTrackTag( trackTag),
                timeUnit = TimeUnit.Second
            ).first as Long?) ?: 0L
            val remainingTime = roundSecondToMinute(dueSeconds)
            result = productId to remainingTime
        }
        return result
    }

    private fun roundSecondToMinute(seconds: Long) = if (seconds <= 0) {
        null
    } else {
        // For example, 61 seconds gives ceil(1.0167) = 2 minutes, while 60 seconds gives exactly
        // 1.
        ceil(seconds / 60.0).roundToInt()
    }
}
