/*
 * Supplies a composable Modifier extension that makes the lexeme modal fill all available space.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val lexemeModalFillMaxSize: @Composable Modifier.() -> Modifier = { fillMaxSize() }
