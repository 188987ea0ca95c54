/*
 * The two keyboard visibility values that keyboardAsState reports.
 */
package valsalio.amooz.common.util.compose

sealed class KeyboardState {
    object Open : KeyboardState()
    object Close : KeyboardState()
}
