/*
 * Exposes a flow of nullable database badge lists as a flow of API badge-table lists, converting
 * each emission.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentBadgesTB
import valsalio.amooz.dataprovider_api.model.tb.StudentBadgesTable

internal class StudentBadgesFlow(private val upstream : Flow<List<StudentBadgesTB>?>) : Flow<List<StudentBadgesTable>?>{
    override suspend fun collect(collector: FlowCollector<List<StudentBadgesTable>?>) {
        // Each collect subscribes to the upstream anew via the converting collector.
        upstream.collect(StudentBadgesFlowCollector(collector))
    }
}
