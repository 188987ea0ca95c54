/*
 * Contract for tips data: loading a tips entity for a list of ids under a track tag, and recording
 * a lesson session's xp and accuracy.
 */
package valsalio.amooz.feature_tips_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_tips_domain.model.TipsEntity

interface TipsRepository {

    suspend fun getTips(
        ids: List<Int>,
        trackTag: String,
        onlyDb: Boolean = false,
    ): Response<TipsEntity?>

    suspend fun setExperienceState(
        lesson_id: Int,
        session_id: Int,
        xp: Int,
        accuracy: Int,
        trackTag: String,
    ): Response<Any?>
}
