/*
 * Maps a synced session record to the domain SessionStateEntity, copying its fields but taking the
 * date from the caller-supplied Long instead of the record.
 */
package valsalio.amooz.feature_shared_data.mapper

import valsalio.amooz.dataprovider_api.model.sync.SyncSession
import valsalio.amooz.feature_shared_domain.model.SessionStateEntity

fun SyncSession.toSessionStateEntity(longDate: Long): SessionStateEntity {
    return SessionStateEntity(
        accuracy = accuracy,
        date = longDate,
        update_at = update_at,
        gained_xp = gained_xp,
        passed_times = passed_times,
        session_id = session_id
    )
}
