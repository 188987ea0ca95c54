package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

/**
 * State of one BottomSheetDialog. The sheet's position is [offsetYAnimatable]: how many px its top
 * sits below the fully expanded position, so 0 is Expanded, contentHeight - peek height is Peeked
 * and contentHeight is Hidden. The dialog window exists while [isVisible].
 */
@Stable
class BottomSheetDialogState(
    initialValue: BottomSheetDialogValue = BottomSheetDialogValue.Hidden,
    val skipPartiallyExpanded: Boolean = false,
    val expandAnimationSpec: AnimationSpec<Float>? = null,
    val peekAnimationSpec: AnimationSpec<Float>? = null,
) {
    /** The value the sheet rests at or is moving to. */
    var currentValue by mutableStateOf(initialValue)
        private set

    /** True from show or peek until a hide has finished. */
    var visible by mutableStateOf(initialValue != BottomSheetDialogValue.Hidden)

    val isVisible: Boolean
        get() = visible

    val isExpanded: Boolean
        get() = currentValue == BottomSheetDialogValue.Expanded

    /** Measured height of the sheet in px; 0 until it is laid out. */
    var contentHeight by mutableIntStateOf(0)

    val offsetYAnimatable = Animatable(0f)

    // Set by the layout from its arguments.
    internal var peekHeightPx by mutableIntStateOf(0)
    internal var skipPeek = false
    internal var dismissable = true

    /** Emits the resting value each time it changes. */
    val valueFlow: Flow<BottomSheetDialogValue>
        get() = snapshotFlow { currentValue }

    private val peekAllowed: Boolean
        get() = peekHeightPx > 0 && !skipPeek && !skipPartiallyExpanded

    internal fun offsetOf(value: BottomSheetDialogValue): Float = when (value) {
        BottomSheetDialogValue.Expanded -> 0f
        BottomSheetDialogValue.Peeked -> (contentHeight - peekHeightPx).coerceAtLeast(0).toFloat()
        BottomSheetDialogValue.Hidden -> contentHeight.toFloat()
    }

    /** Opens the sheet fully. Before the sheet is laid out, the layout plays the opening. */
    suspend fun show(spec: AnimationSpec<Float>? = expandAnimationSpec) {
        visible = true
        currentValue = BottomSheetDialogValue.Expanded
        if (contentHeight > 0) offsetYAnimatable.animateTo(0f, spec ?: spring())
    }

    /** Shows only the peek height of the sheet. */
    suspend fun peek(spec: AnimationSpec<Float>? = peekAnimationSpec) {
        visible = true
        currentValue = BottomSheetDialogValue.Peeked
        if (contentHeight > 0) offsetYAnimatable.animateTo(offsetOf(BottomSheetDialogValue.Peeked), spec ?: spring())
    }

    /** Slides the sheet out and closes its window; returns once it is gone. */
    suspend fun hide() {
        if (!visible) return
        currentValue = BottomSheetDialogValue.Hidden
        try {
            if (contentHeight > 0) offsetYAnimatable.animateTo(contentHeight.toFloat(), spring())
        } finally {
            if (currentValue == BottomSheetDialogValue.Hidden) visible = false
        }
    }

    /** Puts the sheet at [offsetY] px; unless [snap], only when no animation is running. */
    suspend fun setOffsetY(offsetY: Int, snap: Boolean) {
        if (snap || !offsetYAnimatable.isRunning) offsetYAnimatable.snapTo(offsetY.toFloat())
    }

    suspend fun addOffsetY(offsetY: Int) = addOffsetY(offsetY.toFloat())

    /** Moves the sheet by a drag of [offsetY] px, between expanded and the lowest place allowed. */
    suspend fun addOffsetY(offsetY: Float) {
        val lowest = when {
            dismissable -> contentHeight.toFloat()
            peekAllowed -> offsetOf(BottomSheetDialogValue.Peeked)
            else -> 0f
        }
        offsetYAnimatable.snapTo((offsetYAnimatable.value + offsetY).coerceIn(0f, lowest))
    }

    /** After a drag, settles at the nearest allowed resting place. */
    suspend fun onDragStopped() {
        val anchors = buildList {
            add(BottomSheetDialogValue.Expanded)
            if (peekAllowed) add(BottomSheetDialogValue.Peeked)
            if (dismissable) add(BottomSheetDialogValue.Hidden)
        }
        when (anchors.minBy { abs(offsetOf(it) - offsetYAnimatable.value) }) {
            BottomSheetDialogValue.Expanded -> show()
            BottomSheetDialogValue.Peeked -> peek()
            BottomSheetDialogValue.Hidden -> hide()
        }
    }

    suspend fun stopAnimation() = offsetYAnimatable.stop()
}

@Composable
fun rememberBottomSheetDialogState(
    initialState: BottomSheetDialogValue = BottomSheetDialogValue.Hidden,
    skipPartiallyExpanded: Boolean = false,
): BottomSheetDialogState = remember {
    BottomSheetDialogState(initialState, skipPartiallyExpanded)
}
