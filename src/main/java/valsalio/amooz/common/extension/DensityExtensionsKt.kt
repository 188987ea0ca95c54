/*
 * Composable unit conversions between sp, dp and pixels. Each reads LocalDensity.current, so
 * results follow the composition's screen density and font scale.
 */
package valsalio.amooz.common.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun TextUnit.spToDp() = with(LocalDensity.current) { this@spToDp.toDp() }

@Composable
fun TextUnit.spToPx() = with(LocalDensity.current) { this@spToPx.toPx() }

@Composable
fun Dp.dpToPx() = with(LocalDensity.current) { this@dpToPx.toPx() }

/**
 * Whole pixels go through Density.toDp(Int); for example, 300 px at density 3 is 100 dp.
 */
@Composable
fun Int.pxToDp() = with(LocalDensity.current) { this@pxToDp.toDp() }

@Composable
fun Float.pxToDp() = with(LocalDensity.current) { this@pxToDp.toDp() }

@Composable
fun Dp.dpToSp() = with(LocalDensity.current) { this@dpToSp.toSp() }
