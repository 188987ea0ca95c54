/*
 * A composable lambda, created once and reused, that draws a tab-row divider in the theme's border
 * color.
 */
package valsalio.amooz.feature_competition.screen.competition

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import valsalio.amooz.common.theme.MainTheme

internal val lambda_1 = composableLambdaInstance(
	542162212,
	false,
	@Composable { TabRowDefaults.Divider(color = MainTheme.colors.border) }
)
