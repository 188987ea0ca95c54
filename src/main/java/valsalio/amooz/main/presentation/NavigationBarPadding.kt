/*
 * Paints the themed whiteFlexible background before applying the navigation bar inset padding.
 * That order makes the color also fill the area behind the system navigation bar.
 */
package valsalio.amooz.main.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.theme.MainTheme

@Composable
internal fun Modifier.navigationBarPadding(): Modifier {
	return this.background(MainTheme.colors.whiteFlexible)
		.padding(WindowInsets.navigationBars.asPaddingValues())
}
