package valsalio.amooz.feature_student.component

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Horizontal purple gradient background.
internal val GradientBackgroundModifierAlt: @Composable Modifier.() -> Modifier = {
    background(
        Brush.horizontalGradient(
            listOf(Color(0xFFAE67FF), Color(0xFF470084))
        )
    )
}
