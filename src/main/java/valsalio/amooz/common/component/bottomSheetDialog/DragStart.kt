package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

// Drag start needs no handling.
internal suspend fun dragStart(
    scope: CoroutineScope,
    offset: Offset,
) {
}
