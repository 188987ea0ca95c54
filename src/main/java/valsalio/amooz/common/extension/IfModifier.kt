/*
 * Holds a Compose Modifier together with a Boolean condition as one immutable value.
 */
package valsalio.amooz.common.extension

import androidx.compose.ui.Modifier

data class IfModifier(
    val condition: Boolean,
    val modifier: Modifier,
)
