package valsalio.amooz.common.extension

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** A text style carrying this span style's character attributes. */
fun SpanStyle.toTextStyle(): TextStyle = TextStyle.Default.merge(this)

/** Dp divided by a Double, e.g. screenWidth / 2.5. */
operator fun Dp.div(number: Double): Dp = Dp(value / number.toFloat())
