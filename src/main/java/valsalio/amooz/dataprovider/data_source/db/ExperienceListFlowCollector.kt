/*
 * Each value from upstream is read as a nullable SyncExperienceTB list, converted with
 * toSyncExperienceTable, and emitted to the wrapped downstream collector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.SyncExperienceTB
import valsalio.amooz.dataprovider.db.tb.toSyncExperienceTable
import valsalio.amooz.dataprovider_api.model.tb.SyncExperienceTable

class ExperienceListFlowCollector<T>(private val unsafeFlow: FlowCollector<List<SyncExperienceTable>?>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // A null value skips conversion and is emitted downstream as null.
        unsafeFlow.emit((value as List<SyncExperienceTB>?)?.toSyncExperienceTable())
    }
}
