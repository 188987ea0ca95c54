/*
 * Immutable snapshot of the challenges screen's state: the user id, a monthly challenge, daily
 * quests with progress values and remaining time, a challenge, and friendly quest details,
 * messages, time text and expiry flag, plus a loading box state. With its default values it
 * describes a screen that is still loading and has no data yet.
 */
package valsalio.amooz.feature_competition.screen.challenges

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_competition.model.ChallengeModel
import valsalio.amooz.feature_competition.model.DailyQuestModel
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageModel
import valsalio.amooz.feature_competition.model.FriendlyQuestModel
import valsalio.amooz.feature_competition.model.MonthlyChallengeModel

/**
 * Nullable fields stay null until their data is set. The list fields start as empty persistent
 * lists rather than null, except the friendly quest messages, which start as null.
 */
data class ChallengesState(
    val userId: Int = 0,
    val monthlyChallengeModel: MonthlyChallengeModel? = null,
    val dailyQuests: ImmutableList<DailyQuestModel> = persistentListOf(),
    val dailyQuestsProgress: ImmutableList<Float> = persistentListOf(),
    val challenge: ChallengeModel? = null,
    val dailyQuestsRemainingTime: Long = 0L,
    val friendlyQuestModel: FriendlyQuestModel? = null,
    val friendlyQuestActionMessages: ImmutableList<FriendlyQuestMessageModel>? = null,
    val friendlyQuestTime: String? = null,
    val friendlyQuestExpired: Boolean = false,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
)
