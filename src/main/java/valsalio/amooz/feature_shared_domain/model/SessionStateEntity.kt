/*
 * Carries one session's saved state; update_at and passed_times may be null.
 */
package valsalio.amooz.feature_shared_domain.model

data class SessionStateEntity(
    val accuracy: Int,
    val date: Long,
    val update_at: Long?,
    val gained_xp: Int,
    val session_id: Int,
    val passed_times: Int?
)
