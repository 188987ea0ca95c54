/*
 * Captures the screen state, a SharedFlow, the content lambdas and the callbacks together with two
 * stored flag words. On each invoke it hands them back to otherProfileScreenLambda4 in the same
 * order, followed by the Composer and that call's changedFlags.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow

// Recomposition entry that re-runs the composable with the captured arguments.
class OtherProfileScreenLambda4(val state: OtherProfileState, val flow: SharedFlow<*>, val action2: Function0<*>, val content3: Function3<*, *, *, *>, val content4: Function3<*, *, *, *>, val onSelect5: Function1<*, *>, val onSelect6: Function1<*, *>, val action7: Function0<*>, val action8: Function0<*>, val action9: Function0<*>, val action10: Function0<*>, val action11: Function0<*>, val action12: Function0<*>, val action13: Function0<*>, val action14: Function0<*>, val action15: Function0<*>, val action16: Function0<*>, val onAction17: Function1<*, *>, val onAction18: Function1<*, *>, val flags19: Int, val flags20: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changedFlags: Int) {
		// flags19 and flags20 stay fixed from construction, while changedFlags comes from the
		// Composer on each call.
		otherProfileScreenLambda4(state, flow, action2, content3, content4, onSelect5, onSelect6, action7, action8, action9, action10, action11, action12, action13, action14, action15, action16, onAction17, onAction18, flags19, flags20, composer, changedFlags)
	}
}
