/*
 * Wraps an untyped upstream flow so that each collection runs it through a new
 * PendingVerificationsMapCollector; nothing runs until collected, and each collector starts its
 * own upstream collection.
 */
package valsalio.amooz.feature_student_data.repositpry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.model.ProfilePendingVerificationsEntity

class PendingVerificationsMapFlow(
    private val flow: Flow<Any?>
) : Flow<Response<List<ProfilePendingVerificationsEntity>>> {

    override suspend fun collect(
        collector: FlowCollector<Response<List<ProfilePendingVerificationsEntity>>>
    ) {
        flow.collect(PendingVerificationsMapCollector(collector))
    }
}
