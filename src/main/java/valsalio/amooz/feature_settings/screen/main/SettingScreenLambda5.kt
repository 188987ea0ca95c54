/*
 * Captures a SettingState, twenty no-argument callbacks and three integer flags, and exposes them
 * as a function of a Composer and an Int.
 */
package valsalio.amooz.feature_settings.screen.main

import androidx.compose.runtime.Composer

/**
 * The fields are read-only, so every invocation sees the state and callbacks given at
 * construction; a different SettingState needs a new instance.
 */
class SettingScreenLambda5(
    val state: SettingState,
    val callback1: () -> Unit,
    val callback2: () -> Unit,
    val callback3: () -> Unit,
    val callback4: () -> Unit,
    val callback5: () -> Unit,
    val callback6: () -> Unit,
    val callback7: () -> Unit,
    val callback8: () -> Unit,
    val callback9: () -> Unit,
    val callback10: () -> Unit,
    val callback11: () -> Unit,
    val callback12: () -> Unit,
    val callback13: () -> Unit,
    val callback14: () -> Unit,
    val callback15: () -> Unit,
    val callback16: () -> Unit,
    val callback17: () -> Unit,
    val callback18: () -> Unit,
    val callback19: () -> Unit,
    val callback20: () -> Unit,
    val changed21: Int,
    val changed22: Int,
    val changed23: Int,
) : (Composer, Int) -> Unit {
    /**
     * Appends the caller's composer and changed value after all captured arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        settingScreenLambda5(state, callback1, callback2, callback3, callback4, callback5, callback6, callback7, callback8, callback9, callback10, callback11, callback12, callback13, callback14, callback15, callback16, callback17, callback18, callback19, callback20, changed21, changed22, changed23, composer, changed)
    }
}
