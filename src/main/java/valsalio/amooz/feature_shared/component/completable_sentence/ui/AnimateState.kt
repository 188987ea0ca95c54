package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * state to manage the animating position of an item.
 */
data class AnimateState(var isAnimating: MutableState<Boolean> = mutableStateOf(false), val offset: Offset)
