/*
 * Turns a flow of locally stored lexeme-with-state lists into a flow of DataState results. For
 * each list, it compares the requested ids with the ids present. When an API policy exists, it may
 * fetch lexemes from the API and store them in the database before emitting. A null list becomes
 * an Error carrying NoDataException, and any other list becomes a Success.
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

fun Flow<List<LexemeWithStateTable>?>.leitnerWithStateFlow(
    ids: List<Int>, apiPolicy: API?,
    isCombineTypeBoth: Boolean, haveApiResult: Ref.BooleanRef,
    repository: LexemeRepositoryImpl
) =
    object : Flow<DataState<List<LexemeWithStateTable>>> {
        override suspend fun collect(collector: FlowCollector<DataState<List<LexemeWithStateTable>>>) {
            this@leitnerWithStateFlow.collect {
                val haveIds = it?.map { item -> item.lexeme.id }
                val missingIds = ids.findMissingItems(haveIds)
                val haveMissingLexeme = !missingIds.isNullOrEmpty()
                // Fetch missing lexemes from the API and store them locally; failures are ignored
                if (apiPolicy != null) coroutineScope {
                    tryOrNull {
                        // Fetching also happens when the combine type is both, even if nothing is
                        // missing; a null missingIds is then sent as an empty list.
                        if (haveMissingLexeme || isCombineTypeBoth) {
                            val apiResponse = repository.api.getLexeme(missingIds ?: emptyList())
                            // The shared flag is raised only for a non-empty response and is never
                            // reset here.
                            if (apiResponse.isNotEmpty()) haveApiResult.element = true
                            repository.db.setLexemeFromResponse(apiResponse)
                        }
                    }
                }

                // This emits the list received before any fetch, so lexemes stored just above are
                // not part of this value.
                collector.emit(
                    it?.let { DataState.Success(it) } ?: DataState.Error(NoDataException())
                )
            }


        }
    }
