/*
 * Renders the lesson screen's no-energy bottom sheet from an optional energy model and the user's
 * gem count. When invoked during composition, it passes the model's name and refill text to
 * NoEnergySheet. Both callbacks launch on the given scope to hide the sheet, and continuing also
 * shows the top bar.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.feature_home.component.NoEnergySheet
import valsalio.amooz.feature_home.model.EnergyModel
import valsalio.amooz.feature_tool_tip.ui.TopBarState

class LessonScreenBottomSheetContent(
    private val energyModel: EnergyModel?,
    private val userGemCount: Int,
    private val scope: CoroutineScope,
    private val noEnergyBottomSheetState: BottomSheetDialogState,
    private val topBarState: TopBarState,
) {
    @Composable
    operator fun invoke() {
        val name = energyModel?.name.orEmpty()
        // Like name, a null model gives an empty string here.
        val perRefillStr = energyModel?.perRefillStr.orEmpty()
        // Keyed on its captured values, so the same lambda is reused across recompositions. Within
        // one coroutine, show() runs only after hide() returns.
        val onConfirm: () -> Unit = remember(scope, noEnergyBottomSheetState, topBarState) {
            {
                scope.launch {
                    noEnergyBottomSheetState.hide()
                    topBarState.show()
                }
            }
        }
        val onDismiss: () -> Unit = remember(scope, noEnergyBottomSheetState) {
            {
                scope.launch {
                    noEnergyBottomSheetState.hide()
                }
            }
        }
        NoEnergySheet(
            title = name,
            gemCount = userGemCount,
            resetTime = perRefillStr,
            onContinue = onConfirm,
            onDismiss = onDismiss,
        )
    }
}
