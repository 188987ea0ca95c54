/*
 * Holds a composable lambda that draws a tab-row divider in the theme's border colour.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import valsalio.amooz.common.theme.MainTheme

val `lambda-1`: @Composable () -> Unit = { TabRowDefaults.Divider(color = MainTheme.colors.border) }
