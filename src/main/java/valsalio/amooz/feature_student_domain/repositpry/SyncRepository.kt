/*
 * Domain contract for a sync call; the rebase flag goes through unchanged to the implementation.
 */
package valsalio.amooz.feature_student_domain.repositpry

import valsalio.amooz.common_domain.model.Response

interface SyncRepository {
    suspend fun sync(rebase: Boolean): Response<Any?>

}
