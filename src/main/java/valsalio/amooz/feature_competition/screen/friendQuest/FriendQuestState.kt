/*
 * Holds the immutable UI state of the friend-quest screen, so a changed state is a copy with new
 * field values.
 */
package valsalio.amooz.feature_competition.screen.friendQuest

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_competition.model.FriendlyQuestModel

data class FriendQuestState(
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val friendQuest: FriendlyQuestModel? = null,
    val friendlyQuestTime: String? = null,
    val questCompleted: Boolean = false,
    val animateContent: Boolean = false,
    val haveReward: Boolean = false,
    val actionButtonLoading: Boolean = false,
    val userGemCount: Int = 0,
    val userId: Int = 0,
)
