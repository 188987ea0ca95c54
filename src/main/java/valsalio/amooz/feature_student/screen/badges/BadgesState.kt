/*
 * Describes the badges screen as one value that starts loading, with no user or attributes and an
 * empty badge map.
 */
package valsalio.amooz.feature_student.screen.badges

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.model.StudentBadgeModel

/**
 * Badges are grouped into lists under Int keys.
 */
data class BadgesState(
    val userId: Int? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val attributes: ImmutableMap<String, Any?>? = null,
    val badges: ImmutableMap<Int, List<StudentBadgeModel>>? = persistentMapOf(),
)
