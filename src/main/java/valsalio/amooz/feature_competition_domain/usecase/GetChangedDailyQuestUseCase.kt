/*
 * Compares each daily quest's progress stored for today with its current collected/required ratio
 * and decides whether a change should be shown. All old values are read before any new value is
 * written under the same key and quest id. Because of that write, a repeat call with unchanged
 * quests finds old equal to new and reports no change.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.divideOrZero
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.GetAppToDayStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppToDayStateUseCase
import valsalio.amooz.feature_competition_domain.model.DailyQuestEntity
import valsalio.amooz.feature_competition_domain.model.DailyQuestProgress

@Singleton
class GetChangedDailyQuestUseCase @Inject constructor(
    val getAppToDayStateUseCase: GetAppToDayStateUseCase,
    val setAppToDayStateUseCase: SetAppToDayStateUseCase,
) {
    suspend operator fun invoke(dailyQuests: List<DailyQuestEntity>, trackTag: String):DailyQuestProgress {
        val lastState = ArrayList<Float>()
        dailyQuests.forEach { item ->
            val state = getAppToDayStateUseCase(
                key = "DAILY_QUEST_ITEM_PROGRESS",
                key2 = item.id,
                trackTag = getTrackTag(trackTag)
            )
            // A missing state counts as 0, and a stored string that is not a number makes toFloat
            // throw.
            lastState.add(state?.toFloat() ?: 0f)
        }
        val currentState = ArrayList<Float>()
        dailyQuests.forEach { item ->
            val new = item.collected_points?.toFloat().divideOrZero(
                item.required_points?.toFloat()
            )
            setAppToDayStateUseCase(
                key = "DAILY_QUEST_ITEM_PROGRESS",
                key2 = item.id,
                value = new.toString(),
                trackTag = getTrackTag(trackTag),
            )
            currentState.add(new)
        }
        return DailyQuestProgress(
            oldProgress = lastState,
            newProgress = currentState,
            showProgress = lastState.isChanged(other = currentState, min = 0f, max = 1f)
        )
    }

    // A change counts only when the new value lies in (min, max].
    private fun ArrayList<Float>.isChanged(other: ArrayList<Float>, min: Float, max: Float): Boolean {
        if (size != other.size) return true
        return zip(other).any { (old, new) ->
            old != new && new <= max && new > min
        }
    }
}
