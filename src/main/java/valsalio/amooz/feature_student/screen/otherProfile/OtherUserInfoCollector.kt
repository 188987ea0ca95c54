/*
 * Turns a response about another user's profile into the view model's state. On success with data,
 * it builds a seven-day XP chart and maps the profile, relationship and achievements. It replaces
 * the related state fields in one update, then turns off chart animation. On error it sets only
 * the loading box: Success if profile details were loaded earlier, otherwise Error. A success with
 * null data changes nothing.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.util.current_streak
import valsalio.amooz.common_domain.util.total_xp
import valsalio.amooz.feature_student.mapper.toAchievementItemModel
import valsalio.amooz.feature_student.mapper.toAchievementsModel
import valsalio.amooz.feature_student.mapper.toProfileModel
import valsalio.amooz.feature_student.mapper.toRelationshipStatusModel
import valsalio.amooz.feature_student.mapper.toXpSummaryModel
import valsalio.amooz.feature_student.model.ChartDataModel
import valsalio.amooz.feature_student_domain.model.OtherUserProfileInfoEntity

class OtherUserInfoCollector(
    private val model: OtherProfileViewModel,
    private val userId: Int,
) : FlowCollector<Response<OtherUserProfileInfoEntity?>> {
    override suspend fun emit(response: Response<OtherUserProfileInfoEntity?>) {
        if (response.isSuccessful()) {
            (response as Response.Success<OtherUserProfileInfoEntity?>).data?.let { entity ->
                val gainedXpLast7days = model.analyzeXpUseCase.invoke(listOf()).last7daysXp
                // Match each of the last seven days with the user's XP summary for that date
                val chartData = gainedXpLast7days.map {
                    // A day with no matching summary, or a null xp_summaries list, plots 0; if two
                    // summaries share a date, find takes the first.
                    val item = entity.xp_summaries?.find { summary -> summary?.date == it.second.date }
                    ChartDataModel(it.second.dayOfWeek, item?.gained_xp ?: 0)
                }
                val profileData = entity.profileData?.toProfileModel()
                val relationship = entity.relationship_status?.toRelationshipStatusModel()
                // Null achievements give a null withLastProgress, which is passed to
                // processAchievementsUseCase as it is.
                val withLastProgress = entity.achievements?.filterNotNull()?.toAchievementsModel()?.let {
                    with(model) { it.pairWithLastProgress(entity.attributes) }
                }
                val recentAchievement = model.processAchievementsUseCase.invoke(
                    withLastProgress, null
                )
                // Sums the plotted values, so summaries outside the seven slots don't count. For
                // example, 10, 0, 25, 0, 0, 5 and 0 give 40.
                val weeklyScore =
                    chartData.sumOf { it.data }
                // loadingBoxState is Success exactly when the profile data maps to non-null.
                // Follow and block flags default to false when relationship_status is missing.
                model._state.update { state ->
                    state.copy(
                        userId = userId,
                        loadingBoxState =
                            profileData?.let { LoadingBoxState.Success }
                                ?: LoadingBoxState.Error,
                        otherUserDetail = profileData,
                        otherLast7days = chartData.toImmutableList(),
                        totalScore = entity.attributes?.total_xp() ?: 0,
                        totalScoreInLastWeek = weeklyScore,
                        continuousChain = entity.attributes?.current_streak() ?: 0,
                        otherXpSummaries = entity.xp_summaries?.filterNotNull().toXpSummaryModel()?.toImmutableList()
                            ?: persistentListOf(),
                        achievements = entity.achievements?.filterNotNull()?.toAchievementsModel()?.toImmutableList(),
                        attributes = entity.attributes?.toImmutableMap(),
                        achievementsProcessed = recentAchievement.toAchievementItemModel().toImmutableList(),
                        relationshipStatus = relationship,
                        followed = relationship?.followed_by_viewer ?: false,
                        followedMe = relationship?.follows_viewer ?: false,
                        blocked = relationship?.blocked_by_viewer ?: false,
                        blockedMe = relationship?.has_blocked_viewer ?: false
                    )
                }
                model.disableChartAnimation()
            }
        }
        // This is checked apart from the success branch. An otherUserDetail kept from an earlier
        // success keeps the box showing that data instead of an error.
        if (response.isError()) {
            model._state.update { state ->
                state.copy(
                    loadingBoxState =
                        if (state.otherUserDetail != null) LoadingBoxState.Success else LoadingBoxState.Error
                )
            }
        }
    }

}
