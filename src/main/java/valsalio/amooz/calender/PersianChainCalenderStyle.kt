/*
 * Immutable set of visual settings for the calendar, each with a default, so callers override only
 * what they need through named arguments or copy().
 */
package valsalio.amooz.calender

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The shape defaults to 10dp rounded corners and the background to transparent.
 */
data class PersianChainCalenderStyle(
    val shape: Shape = RoundedCornerShape(10.dp),
    val background: Color = Color.Transparent,
    val textsStyle: TextStyle = TextStyle(),
    val accentColor: Color = Color.Blue,
    val accentLightColor: Color = Color.Magenta,
    val disableColor:Color = Color.DarkGray,
    val dayColor:Color = Color.Black,
    val colorOnAccent:Color = Color.White,
    val headerColor:Color = Color.Black,
    val borderColor:Color = Color.Gray
)
