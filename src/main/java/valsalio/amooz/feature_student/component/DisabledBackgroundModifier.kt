package valsalio.amooz.feature_student.component

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.theme.MainTheme

// Fills the modifier's bounds with the theme's disabled color.
internal val DisabledBackgroundModifier: @Composable Modifier.() -> Modifier = {
    background(MainTheme.colors.disable)
}
