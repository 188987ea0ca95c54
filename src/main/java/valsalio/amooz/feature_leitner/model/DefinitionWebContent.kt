/*
 * Pairs a definition page URL with a flag saying whether it is online.
 */
package valsalio.amooz.feature_leitner.model

import androidx.compose.runtime.Stable

@Stable
data class DefinitionWebContent(
    val url: String,
    val isOnline: Boolean
)
