/*
 * Forwards each UI action collected from a flow to a callback.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType

import kotlinx.coroutines.flow.FlowCollector

internal class FontSizeAndTypeActionCollector(
    private val onExit: () -> Unit
) : FlowCollector<FontSizeAndTypeUiAction> {

    /**
     * The when covers the sealed type, so a new action needs a branch here.
     */
    override suspend fun emit(value: FontSizeAndTypeUiAction) {
        when (value) {
            FontSizeAndTypeUiAction.OnExit -> onExit()
        }
    }
}
