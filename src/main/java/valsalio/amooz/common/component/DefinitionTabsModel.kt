/*
 * Pairs a tab's caption with the text style DefinitionTabs draws it in.
 */
package valsalio.amooz.common.component

import androidx.compose.ui.text.TextStyle

data class DefinitionTabsModel(
    val label: String,
    val textStyle: TextStyle,
)
