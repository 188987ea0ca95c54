package valsalio.amooz.common.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Call forms of [Int.pxToDp] and [Float.pxToDp]. */
@Composable
fun pxToDp(px: Int): Dp = px.pxToDp()

@Composable
fun pxToDp(px: Float): Dp = px.pxToDp()
