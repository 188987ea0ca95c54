/*
 * Packs every argument of restartEditProfileScreen into a function object of type (Composer, Int)
 * -> Unit, so the call can be replayed later given only a composer and a changed flag. The
 * constructor captures the screen state, the shared flow, all the callbacks and the two extra
 * changed values. invoke adds the composer and changed it receives and forwards everything
 * unchanged, in the same positional order.
 */
package valsalio.amooz.feature_student.screen.editProfile

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow

private class EditProfileScreenRestartLambda(
    private val state: EditProfileScreenState,
    private val flow: SharedFlow<*>,
    private val onAction2: () -> Unit,
    private val onAction3: () -> Unit,
    private val onAction4: () -> Unit,
    private val onAction5: () -> Unit,
    private val onValueChange6: (Any?) -> Unit,
    private val onAction7: () -> Unit,
    private val onAction8: () -> Unit,
    private val onAction9: () -> Unit,
    private val onAction10: () -> Unit,
    private val onAction11: () -> Unit,
    private val onValueChange12: (Any?) -> Unit,
    private val onValueChange13: (Any?) -> Unit,
    private val onValueChange14: (Any?) -> Unit,
    private val onValueChange15: (Any?) -> Unit,
    private val changed16: Int,
    private val changed17: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are passed by position, so their order here must match the parameter order of
        // restartEditProfileScreen; the inline labels only mark which slot each value fills.
        valsalio.amooz.feature_student.screen.editProfile.restartEditProfileScreen(

        /* state = */ state,

        /* flow = */ flow,

        /* onAction2 = */ onAction2,

        /* onAction3 = */ onAction3,

        /* onAction4 = */ onAction4,

        /* onAction5 = */ onAction5,

        /* onValueChange6 = */ onValueChange6,

        /* onAction7 = */ onAction7,

        /* onAction8 = */ onAction8,

        /* onAction9 = */ onAction9,

        /* onAction10 = */ onAction10,

        /* onAction11 = */ onAction11,

        /* onValueChange12 = */ onValueChange12,

        /* onValueChange13 = */ onValueChange13,

        /* onValueChange14 = */ onValueChange14,

        /* onValueChange15 = */ onValueChange15,

        /* changed16 = */ changed16,

        /* changed17 = */ changed17,

        /* composer = */ composer, /* changed = */ changed,
        )
    }
}
