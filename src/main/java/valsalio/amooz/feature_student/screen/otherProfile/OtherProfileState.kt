/*
 * Holds everything a profile screen shows when comparing a chosen user with the viewer: loading
 * state, dialog and avatar toggles, both users' profiles, seven-day chart points, XP summaries,
 * achievements and relationship flags. Every field has a default, so OtherProfileState() alone
 * describes a screen in LoadingBoxState.Loading with no userId and empty lists.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.model.AchievementItemModel
import valsalio.amooz.feature_student.model.AchievementsModel
import valsalio.amooz.feature_student.model.ChartDataModel
import valsalio.amooz.feature_student.model.ProfileModel
import valsalio.amooz.feature_student.model.RelationshipStatusModel
import valsalio.amooz.feature_student.model.XpSummaryModel

/**
 * The four relationship flags are computed from relationshipStatus only when a constructor call
 * omits them, and are false when it is null. copy() passes the current flag values along, so
 * copy(relationshipStatus = s) keeps the old flags unless they are also given. Fields declared var
 * can be reassigned in place, and equals still compares them.
 */
data class OtherProfileState(
    val userId: Int? = null,
    val openDialog: Boolean = false,
    val fullScreenAvatar: Boolean = false,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val isMySelf: Boolean = false,
    val animateChart: Boolean = true,
    val myUserDetail: ProfileModel? = null,
    val otherUserDetail: ProfileModel? = null,
    val myLast7days: ImmutableList<ChartDataModel> = persistentListOf(),
    val otherLast7days: ImmutableList<ChartDataModel> = persistentListOf(),
    val dailyGoal: Int = 0,
    var myTotalScore: Int = 0,
    var totalScore: Int = 0,
    var totalScoreInLastWeek: Int = 0,
    var continuousChain: Int = 0,
    var myXpSummaries : ImmutableList<XpSummaryModel> = persistentListOf(),
    var otherXpSummaries : ImmutableList<XpSummaryModel> = persistentListOf(),
    var achievements : ImmutableList<AchievementsModel>? = persistentListOf(),
    var achievementsProcessed : ImmutableList<AchievementItemModel>? = persistentListOf(),
    var attributes: ImmutableMap<String, Any?>? = null,
    var relationshipStatus: RelationshipStatusModel? = null,
    // Relationship flags default to the values reported by relationshipStatus
    val blocked: Boolean = relationshipStatus?.blocked_by_viewer ?: false,
    val blockedMe: Boolean = relationshipStatus?.has_blocked_viewer ?: false,
    val followed: Boolean = relationshipStatus?.followed_by_viewer ?: false,
    val followedMe: Boolean = relationshipStatus?.follows_viewer ?: false,
    val needToGetUserInfoOnDestroy: Boolean = false,
    val myProfile: ProfileModel? = null
)
