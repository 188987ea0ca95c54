/*
 * Exposes a flow of experience table lists as a flow of success states. Each collection subscribes
 * to the source once, and ExperienceListCollector maps every emission before handing it to the
 * caller's collector.
 */
package valsalio.amooz.dataprovider.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.sync.SyncExperience
import valsalio.amooz.dataprovider_api.model.tb.SyncExperienceTable

internal class ExperienceListFlow(
    private val experienceListSource: Flow<List<SyncExperienceTable>?>,
) : Flow<DataState.Success<List<SyncExperience>?>> {
    override suspend fun collect(collector: FlowCollector<DataState.Success<List<SyncExperience>?>>) {
        experienceListSource.collect(ExperienceListCollector(collector))
    }
}
