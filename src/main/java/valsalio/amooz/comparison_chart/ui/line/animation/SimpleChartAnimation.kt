package valsalio.amooz.comparison_chart.ui.line.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

/** The line grows at an even pace over [durationMillis] ms. */
fun simpleChartAnimation(durationMillis: Int = 500): AnimationSpec<Float> =
    TweenSpec(durationMillis = durationMillis, easing = LinearEasing)
