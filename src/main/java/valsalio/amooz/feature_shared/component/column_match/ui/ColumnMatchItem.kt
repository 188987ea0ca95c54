/*
 * Holds one column entry: its pair id, optional phrase and audio, and an observable selection
 * state.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ColumnMatchItem(
    val id: Int,
    val phrase: String?,
    val audio: String?,
    val state: MutableState<ColumnMatchItemState> = mutableStateOf(ColumnMatchItemState.NONE)
)
