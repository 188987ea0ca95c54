/*
 * Adapts a flow of nullable SyncExperienceTB lists into a flow of nullable SyncExperienceTable
 * lists, converting each emitted list as it arrives.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.SyncExperienceTB
import valsalio.amooz.dataprovider_api.model.tb.SyncExperienceTable

class ExperienceListFlow(private val upstream: Flow<List<SyncExperienceTB>?>) :
    Flow<List<SyncExperienceTable>?> {
    override suspend fun collect(
        collector: FlowCollector<List<SyncExperienceTable>?>
    ) {
        // Each collect call collects upstream once, through a fresh converting collector that
        // forwards to the given collector.
        upstream.collect(ExperienceListFlowCollector(collector))
    }
}
