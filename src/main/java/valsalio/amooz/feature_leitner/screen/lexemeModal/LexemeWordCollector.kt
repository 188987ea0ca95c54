/*
 * Collects the lexeme lookup and, on the first successful non-empty result, fills the modal state
 * with the first entity as a Leitner model and then starts loading definitions, dictionaries and
 * examples.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner.mapper.toLeitnerModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity

internal class LexemeWordCollector(
    private val scope: CoroutineScope,
    private val showReviewState: Boolean,
    private val viewModel: LexemeModalViewModel,
    private val tabIndex: Int,
    private val lexemeId: Int,
) : FlowCollector<Response<List<LeitnerEntity>>> {
    /**
     * Errors, loading states and empty lists are ignored; the first usable value cancels the given
     * scope, which stops work running in that scope.
     */
    override suspend fun emit(value: Response<List<LeitnerEntity>>) {
        (value).successfulDataOrNull()?.firstOrNull()?.toLeitnerModel()?.let { word ->
            scope.cancel()
            // If needReview is true but showReviewState is false, this is false, so no review
            // sheet is shown and the tab is selected directly.
            val isTaskWait = word.needReview() && showReviewState
            viewModel._state.update {
                it.copy(
                    lexemeModal = LexemeModalModel(word),
                    showMeaningReviewSheet = isTaskWait,
                )
            }
            // While the review sheet is shown, the tab switch is skipped.
            if(!isTaskWait){
                viewModel.onSelectTab(tabIndex)
            }
            // These loads use the lexemeId given to the collector, not an id read from the word.
            viewModel.run {
                getLexemeDefinitions(lexemeId)
                getDictionaries()
                getLexemeExamples(lexemeId)
            }
        }
    }
}
