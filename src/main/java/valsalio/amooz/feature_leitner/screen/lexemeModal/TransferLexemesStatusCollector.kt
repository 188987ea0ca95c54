/*
 * Copies each transfer Response onto the view model's loadingBoxState, mapping Error, Loading and
 * Success one for one.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response

internal class TransferLexemesStatusCollector(
    private val viewModel: LexemeModalViewModel
) : FlowCollector<Response<Unit>> {
    override suspend fun emit(response: Response<Unit>) {
        // Each emission overwrites the previous loadingBoxState, so the most recent response
        // decides what is shown.
        when (response) {
            is Response.Error -> {
                // Any error details in the response are dropped; only the state changes.
                viewModel._state.update {
                    it.copy(loadingBoxState = LoadingBoxState.Error)
                }
            }

            is Response.Loading -> {
                viewModel._state.update {
                    it.copy(loadingBoxState = LoadingBoxState.Loading)
                }
            }

            is Response.Success -> {
                viewModel._state.update {
                    it.copy(loadingBoxState = LoadingBoxState.Success)
                }
            }
        }
    }
}
