package valsalio.amooz.common.extension

import androidx.compose.ui.graphics.Color

/** Call form of [String.hexToJetpackColor]. */
fun hexToJetpackColor(hex: String): Color = hex.hexToJetpackColor()
