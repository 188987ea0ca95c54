/*
 * Adds a fixed 16dp top padding to a given modifier, called like a function through its invoke
 * operator.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OtherProfileTopPadding {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.padding(top = 16.dp)
}
