/*
 * Stores the activity, the main state, the snackbar host, the coroutine scope, four bottom-sheet
 * states, the screenshot state and an int flags value. On each invocation it hands all of them,
 * plus the composer and the second int, unchanged to MainActivity.appMainContentLambda.
 */
package valsalio.amooz.main.presentation

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common.component.SnackBarHostState
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.screenshot.ScreenshotState

// Recomposition entry for the main content; forwards the captured state to MainActivity.
class MainContentLambda(
	val activity: MainActivity,
	val state: MainState,
	val snackBarHostState: SnackBarHostState,
	val scope: CoroutineScope,
	val sheetState: BottomSheetDialogState,
	val secondSheetState: BottomSheetDialogState,
	val screenshotState: ScreenshotState,
	val thirdSheetState: BottomSheetDialogState,
	val fourthSheetState: BottomSheetDialogState,
	val flags: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, force: Int) {
		// The argument order must match appMainContentLambda's parameters. The four sheet states
		// share one type, so swapping two of them would still compile.
		MainActivity.appMainContentLambda(
			activity,
			state,
			snackBarHostState,
			scope,
			sheetState,
			secondSheetState,
			screenshotState,
			thirdSheetState,
			fourthSheetState,
			flags,
			composer,
			force,
		)
	}
}
