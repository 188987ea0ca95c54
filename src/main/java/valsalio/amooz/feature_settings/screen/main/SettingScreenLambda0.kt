/*
 * Bundles a settings view model, fifteen no-argument callbacks and two integer flags into an
 * object that can be called as a function of a Composer and an Int.
 */
package valsalio.amooz.feature_settings.screen.main

import androidx.compose.runtime.Composer

class SettingScreenLambda0(
    val model: SettingViewModel,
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
    val changed16: Int,
    val changed17: Int,
) : (Composer, Int) -> Unit {
    /**
     * Each call passes every captured value unchanged, in declaration order, then the composer and
     * changed value supplied by the caller.
     */
    override fun invoke(composer: Composer, changed: Int) {
        settingScreenLambda0(model, callback1, callback2, callback3, callback4, callback5, callback6, callback7, callback8, callback9, callback10, callback11, callback12, callback13, callback14, callback15, changed16, changed17, composer, changed)
    }
}
