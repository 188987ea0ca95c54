/*
 * Holds composable lambdas as top-level values so each is created once: a themed divider and two
 * full-width progress indicators for lazy lists.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.component.CircularProgressIndicator
import valsalio.amooz.common.theme.MainTheme

/**
 * Draws a tab-row divider tinted with the current theme's border color.
 */
internal val lambda_1: @Composable () -> Unit = {
	TabRowDefaults.Divider(color = MainTheme.colors.border)
}

/**
 * A lazy-list item that shows a progress indicator stretched to the full row width.
 */
internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
	CircularProgressIndicator(modifier = Modifier.Companion.fillMaxWidth())
}

/**
 * Same content as lambda_2, kept as its own value.
 */
internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
	CircularProgressIndicator(modifier = Modifier.Companion.fillMaxWidth())
}
