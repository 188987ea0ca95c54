/*
 * Holds fifteen no-argument callbacks and two integer flags and exposes them as a function of a
 * Composer and an Int, with no view model captured.
 */
package valsalio.amooz.feature_settings.screen.main

import androidx.compose.runtime.Composer

class SettingScreenLambda2(
    val callback0: () -> Unit,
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
    val changed15: Int,
    val changed16: Int,
) : (Composer, Int) -> Unit {
    /**
     * Forwards all captured fields in order, then the invoking composer and changed value, to
     * settingScreenLambda2.
     */
    override fun invoke(composer: Composer, changed: Int) {
        settingScreenLambda2(callback0, callback1, callback2, callback3, callback4, callback5, callback6, callback7, callback8, callback9, callback10, callback11, callback12, callback13, callback14, changed15, changed16, composer, changed)
    }
}
