/*
 * Wraps a ChallengeTable collector so it accepts ChallengeTB lists, converting each list with
 * toChallengeTable and forwarding the result in emission order.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.ChallengeTB
import valsalio.amooz.dataprovider.db.tb.toChallengeTable
import valsalio.amooz.dataprovider_api.model.tb.ChallengeTable

fun FlowCollector<List<ChallengeTable>?>.mapToChallengeTB(): FlowCollector<List<ChallengeTB>?> =
    ChallengeFlowMapCollector(this)

class ChallengeFlowMapCollector(
    private val downstream: FlowCollector<List<ChallengeTable>?>
) : FlowCollector<List<ChallengeTB>?> {
    // emit suspends until the downstream emit returns, so the upstream cannot send the next list
    // before this one is delivered.
    override suspend fun emit(value: List<ChallengeTB>?) {
        // A null list is passed on as null
        downstream.emit(value?.toChallengeTable())
    }
}
