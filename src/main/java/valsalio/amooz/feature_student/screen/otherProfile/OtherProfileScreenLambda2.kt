/*
 * Holds the callbacks and the changed value captured from one composition so the composable can
 * run again. Each invoke passes all of them, unchanged, to otherProfileScreenLambda2, along with
 * the Composer and that call's flags.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.runtime.Composer

// Recomposition entry that re-runs the composable with the captured arguments.
class OtherProfileScreenLambda2(val onDismiss: Function0<*>, val content1: Function3<*, *, *, *>, val content2: Function3<*, *, *, *>, val onAction3: Function1<*, *>, val onAction4: Function1<*, *>, val onAction5: Function1<*, *>, val onClick6: Function0<*>, val onAction7: Function1<*, *>, val onAction8: Function1<*, *>, val changed: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		// The stored changed value and the per-call changedFlags are separate arguments, and only
		// the latter varies between calls.
		otherProfileScreenLambda2(onDismiss, content1, content2, onAction3, onAction4, onAction5, onClick6, onAction7, onAction8, changed, composer, changedFlags)
	}
}
