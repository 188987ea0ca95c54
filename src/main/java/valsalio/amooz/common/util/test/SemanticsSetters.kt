package valsalio.amooz.common.util.test

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Call forms of the semantics properties in SemanticsProperties.kt, for use in semantics { }. */
fun SemanticsPropertyReceiver.setBackgroundColor(color: Color) {
    backgroundColor = color
}

fun SemanticsPropertyReceiver.setTextColor(color: Color) {
    textColor = color
}

fun SemanticsPropertyReceiver.setDrawableId(@DrawableRes id: Int) {
    drawableId = id
}
