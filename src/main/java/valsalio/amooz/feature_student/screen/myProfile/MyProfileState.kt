/*
 * Collects everything the student profile screen shows into one data class, and its default values
 * describe the state before any data arrives. Loading is under way, there is no user or attribute
 * map, and gained XP is null. Friend suggestions, badges and the achievement lists start as empty
 * persistent lists, and the score counters start at zero.
 */
package valsalio.amooz.feature_student.screen.myProfile

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.model.AchievementItemModel
import valsalio.amooz.feature_student.model.AchievementsModel
import valsalio.amooz.feature_student.model.ProfileModel
import valsalio.amooz.feature_student.model.SimpleDateModel
import valsalio.amooz.feature_student.model.StudentBadgeModel
import valsalio.amooz.feature_student.model.StudentSuggestionModel

/**
 * Most fields are val, but several are var and can be reassigned on an existing instance without
 * copy(). Since every constructor property takes part in equals and hashCode, any such change also
 * alters equality.
 */
data class MyProfileState(
    val openDialog: Boolean = false,
    val userDetail: ProfileModel? = null,
    val attributes: ImmutableMap<String, Any>? = null,
    val gainedXps: ImmutableList<SimpleDateModel>? = null,
    val friendSuggestions: ImmutableList<StudentSuggestionModel>? = persistentListOf(),
    val badges : ImmutableList<StudentBadgeModel>? = persistentListOf(),
    var deletedList: ImmutableList<StudentSuggestionModel> = persistentListOf(),
    val dailyGoal: Int = 0,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    var totalScore: Int? = null,
    var toDayScore: Int = 0,
    var lastDailyXp: Int = 0,
    var xpAnimationPlayed: Boolean = false,
    var continuousChain: Int = 0,
    var achievements: ImmutableList<AchievementsModel>? = persistentListOf(),
    var achievementsProcessed: ImmutableList<AchievementItemModel>? = persistentListOf(),
    var newAchievementsProcessed: ImmutableList<AchievementItemModel>? = persistentListOf(),
    val isAchievementVisible: Boolean = false,
    val mustAnimateAchievements: Boolean = false,
    var rebasedSync: Boolean = false,
)
