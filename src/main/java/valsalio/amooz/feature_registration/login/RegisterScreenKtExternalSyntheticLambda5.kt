/*
 * Stores the register screen's state, action flow, callbacks and two flag ints, and when called
 * with a Composer and an int forwards all of them to registerScreenRecomposed.
 */
package valsalio.amooz.feature_registration.login

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recomposition entry of the register screen: passes the captured arguments back to the screen.
 */
class RegisterScreenKtExternalSyntheticLambda5(
    val state: RegisterState,
    val uiActions: SharedFlow<LoginUiAction>,
    val firstAction: () -> Unit,
    val secondAction: () -> Unit,
    val firstTextAction: (String) -> Unit,
    val secondTextAction: (String) -> Unit,
    val thirdAction: () -> Unit,
    val fourthAction: () -> Unit,
    val fifthAction: () -> Unit,
    val sixthAction: () -> Unit,
    val seventhAction: () -> Unit,
    val eighthAction: () -> Unit,
    val ninthAction: () -> Unit,
    val tenthAction: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Order must match registerScreenRecomposed exactly: most parameters share the type () ->
        // Unit, so a swap still compiles but wires the wrong callback; stored changedFlags and
        // defaultFlags come before the composer, call-time flags come last.
        registerScreenRecomposed(
            state, uiActions, firstAction, secondAction, firstTextAction, secondTextAction,
            thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction,
            ninthAction, tenthAction, changedFlags, defaultFlags, composer, flags
        )
    }
}
