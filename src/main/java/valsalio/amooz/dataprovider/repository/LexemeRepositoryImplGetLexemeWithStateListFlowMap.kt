/*
 * Builds a cold flow that, for each database snapshot of lexemes, finds which requested ids are
 * absent, may refresh them from the API, then emits the snapshot as a data state. The remote step
 * runs only when an API policy is given, and it finishes before the snapshot goes downstream, so
 * each emission waits on the network. A non-empty reply sets the caller-owned haveApiResult ref,
 * which nothing here resets.
 */
package valsalio.amooz.dataprovider.repository

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider.prepare.findMissingItems
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable
import valsalio.amooz.dataprovider_api.policy.API

internal fun LexemeRepositoryImplGetLexemeWithStateList(
    lexemeFlow: Flow<List<LexemeWithStateTable>?>,
    ids: List<Int>,
    apiPolicy: API?,
    isCombineTypeBoth: Boolean,
    impl: LexemeRepositoryImpl,
    haveApiResult: Ref.BooleanRef
): Flow<DataState<List<LexemeWithStateTable>>> {
    class MappedFlow : Flow<DataState<List<LexemeWithStateTable>>> {
        override suspend fun collect(collector: FlowCollector<DataState<List<LexemeWithStateTable>>>) {
            val mapCollector = object : FlowCollector<List<LexemeWithStateTable>?> {
                override suspend fun emit(value: List<LexemeWithStateTable>?) {
                    val lexemeListFromDb = value
                    // Rows are reduced to their lexeme ids; a null snapshot passes null here.
                    val missingIds = ids.findMissingItems(
                        lexemeListFromDb?.map { lexemeWithState ->
                            lexemeWithState.lexeme.id
                        }
                    )
                    val haveMissingIds = !missingIds.isNullOrEmpty()
                    apiPolicy?.let {
                        coroutineScope {
                            tryOrNull {
                                if (haveMissingIds || isCombineTypeBoth) {
                                    // With combine-both and nothing missing, the API is still
                                    // called, with an empty id list.
                                    val list = impl.api.getLexeme(missingIds.orEmpty())
                                    if (list.isNotEmpty()) {
                                        haveApiResult.element = true
                                    }
                                    impl.db.setLexemeFromResponse(list)
                                }
                            }
                        }
                    }
                    // The emitted list is the snapshot received, not a re-read after the save; a
                    // null snapshot becomes an error carrying NoDataException.
                    collector.emit(lexemeListFromDb?.let {
                        DataState.Success(it)
                    } ?: DataState.Error(NoDataException()))
                }
            }
            lexemeFlow.collect(mapCollector)
        }
    }
    return MappedFlow()
}
