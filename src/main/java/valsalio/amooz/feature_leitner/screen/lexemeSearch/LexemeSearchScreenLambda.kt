/*
 * Holds every argument of a lexemeSearchScreenContent call so that the call can be repeated as a
 * plain (Composer, Int) function. The stored handle, state, effect flow, paging items, five
 * callbacks and two flag values are passed unchanged, and only the composer and flags come from
 * each invocation.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.feature_leitner.model.LexemeModel

@Suppress("LongMethod")
class LexemeSearchScreenLambda(
    private val handle: SavedStateHandle,
    private val state: LexemeSearchState,
    private val flow: SharedFlow<LeitnerEffect>,
    private val items: LazyPagingItems<LexemeModel>,
    private val function: () -> Unit,
    private val function1: (String) -> Unit,
    private val function2: (LexemeModel?) -> Unit,
    private val function3: (String) -> Unit,
    private val function4: (Int) -> Unit,
    private val sourceFlags: Int,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Arguments go in their declared order, with the caller's composer and flags last.
        lexemeSearchScreenContent(
            handle,
            state,
            flow,
            items,
            function,
            function1,
            function2,
            function3,
            function4,
            sourceFlags,
            changedFlags,
            composer,
            flags,
        )
    }
}
