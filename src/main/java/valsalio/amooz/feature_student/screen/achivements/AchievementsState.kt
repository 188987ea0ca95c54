/*
 * Describes the achievements screen as one value that starts in the loading state with no user and
 * empty lists.
 */
package valsalio.amooz.feature_student.screen.achivements

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.model.AchievementItemModel
import valsalio.amooz.feature_student.model.AchievementsModel

/**
 * Raw entries are AchievementsModel items, while both processed lists hold AchievementItemModel
 * items; each list defaults to empty, not null.
 */
data class AchievementsState(
    val userId: Int? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val attributes: Map<String, Any?>? = null,
    var achievements: ImmutableList<AchievementsModel>? = persistentListOf(),
    var achievementsProcessed: ImmutableList<AchievementItemModel>? = persistentListOf(),
    var newAchievementsProcessed: ImmutableList<AchievementItemModel>? = persistentListOf(),
)
