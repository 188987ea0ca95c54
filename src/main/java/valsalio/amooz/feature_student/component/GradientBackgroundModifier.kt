package valsalio.amooz.feature_student.component

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Horizontal blue gradient background.
internal val GradientBackgroundModifier: @Composable Modifier.() -> Modifier = {
    background(
        Brush.horizontalGradient(
            listOf(Color(0xFF2E94D1), Color(0xFF003E94))
        )
    )
}
