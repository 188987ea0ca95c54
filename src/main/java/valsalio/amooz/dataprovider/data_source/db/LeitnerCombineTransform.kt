package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable

/** Flattens the latest lists of all combined flows into one list and emits it; missing lists count as empty. */
suspend fun FlowCollector<List<LexemeWithStateTable>>.leitnerCombineTransform(lists: Array<List<LexemeWithStateTable>?>) {
    // Missing lists add no items; for example [a, b], null, [c] gives [a, b, c], in array order.
    val list = lists.flatMap {
        it.orEmpty()
    }
    emit(list)
}
