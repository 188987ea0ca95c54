/*
 * Stores six callbacks and a changed-flags int, and on invocation forwards them with the Composer
 * and call-time flags to registerContentRecomposed.
 */
package valsalio.amooz.feature_registration.login

import androidx.compose.runtime.Composer

class RegisterScreenKtExternalSyntheticLambda6(
    val firstAction: () -> Unit,
    val secondAction: () -> Unit,
    val firstTextAction: (String) -> Unit,
    val secondTextAction: (String) -> Unit,
    val thirdAction: () -> Unit,
    val fourthAction: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Same-typed callbacks make order matter here: swapping two of them compiles but wires
        // them wrongly.
        registerContentRecomposed(
            firstAction, secondAction, firstTextAction, secondTextAction,
            thirdAction, fourthAction, changedFlags, composer, flags
        )
    }
}
