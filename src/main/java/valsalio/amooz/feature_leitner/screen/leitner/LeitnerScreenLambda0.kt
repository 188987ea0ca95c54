/*
 * Wraps captured callbacks, a SavedStateHandle, an optional flag and two integers in a function
 * object that takes a Composer and an Int, so they can be passed around and invoked later.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

internal class LeitnerScreenLambda0(
    private val handle: SavedStateHandle,
    private val flag: Boolean?,
    private val onOpen: () -> Unit,
    private val onSelect: (index: Int) -> Unit,
    private val onBack: () -> Unit,
    private val onRefresh: (Any?) -> Unit,
    private val onClose: () -> Unit,
    private val onChange: (LeitnerSoringModel) -> Unit,
    private val first: Int,
    private val second: Int,
) : Function2<Composer?, Int?, Unit> {
    /**
     * Each call forwards every stored value unchanged, plus the Composer and Int it receives, to
     * leitnerScreenLambda0; nulls in either argument are passed on without checks.
     */
    override fun invoke(it: Composer?, index: Int?) {
        leitnerScreenLambda0(
            handle = handle,
            flag = flag,
            onOpen = onOpen,
            onSelect = onSelect,
            onBack = onBack,
            onRefresh = onRefresh,
            onClose = onClose,
            onChange = onChange,
            first = first,
            second = second,
            it = it,
            index = index,
        )
    }
}
