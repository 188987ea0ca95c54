/*
 * Two composables each draw a full-width box whose colors come from decideTipColors on the tip's
 * background: TipSeparator draws a 1 dp line in the border color, and TipSpace draws a gap in the
 * bg color.
 */
package valsalio.amooz.feature_tips.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_tips.model.TipModel

@Composable
fun TipSeparator(tip: TipModel) {
    val colors = decideTipColors(tip.background)
    Box(
        modifier = Modifier
        .height(1.dp)
        .fillMaxWidth()
        .background(colors.border)
    ){

    }
}

@Composable
fun TipSpace(tip: TipModel) {
    val colors = decideTipColors(tip.background)
    Box(
        modifier = Modifier
            .background(colors.bg)
            .height(tip.length?.dp?:0.dp)
            .fillMaxWidth()
    ){

    }
}
