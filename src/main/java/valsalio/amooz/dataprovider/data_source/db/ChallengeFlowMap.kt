/*
 * Adapts a ChallengeTB list flow into a ChallengeTable list flow, converting lazily during
 * collection.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.ChallengeTB
import valsalio.amooz.dataprovider_api.model.tb.ChallengeTable

fun Flow<List<ChallengeTB>?>.mapToChallengeTB(): Flow<List<ChallengeTable>?> =
    ChallengeFlowMap(this)

class ChallengeFlowMap(
    private val upstream: Flow<List<ChallengeTB>?>
) : Flow<List<ChallengeTable>?> {
    override suspend fun collect(collector: FlowCollector<List<ChallengeTable>?>) {
        // The receiver is a FlowCollector, so this picks the collector overload, which converts
        // each upstream list before emitting it.
        upstream.collect(collector.mapToChallengeTB())
    }
}
