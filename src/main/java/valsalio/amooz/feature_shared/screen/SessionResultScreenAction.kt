/*
 * Packs the arguments of sessionResultAction into an object that can be passed wherever a
 * no-argument callback is expected, and forwards every captured value unchanged when invoked.
 */
package valsalio.amooz.feature_shared.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The state is captured once at construction, so a later SessionResultState is not seen unless a
 * new instance is built. The MutableState and MutableIntState holders are shared references, so
 * their current values are read at the time of each call.
 */
class SessionResultScreenAction(
    private val state: SessionResultState,
    private val scope: CoroutineScope,
    private val analyticsTriggerValue: Int,
    private val syncId: String,
    private val bundleId: String,
    private val step1TextVisibility: MutableState<Boolean>,
    private val step1Visibility: MutableState<Boolean>,
    private val step2Visibility: MutableState<Boolean>,
    private val step3Visibility: MutableState<Boolean>,
    private val actionsVisibility: MutableState<Boolean>,
    private val removeAfterAnimate: MutableIntState,
    private val removeCurrent: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        sessionResultAction(
            state = state,
            scope = scope,
            analyticsTriggerValue = analyticsTriggerValue,
            syncId = syncId,
            bundleId = bundleId,
            step1TextVisibility = step1TextVisibility,
            step1Visibility = step1Visibility,
            step2Visibility = step2Visibility,
            step3Visibility = step3Visibility,
            actionsVisibility = actionsVisibility,
            removeAfterAnimate = removeAfterAnimate,
            removeCurrent = removeCurrent,
        )
    }
}
