/*
 * Sets synced = 1 on the listed lexeme_tb ids and returns how many rows changed.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Query

interface MarkAsSyncedByIds {
	@Query("update lexeme_tb set synced = 1 where id in(:ids)")
	suspend fun markAsSynced(ids: List<Int>): Int
}
