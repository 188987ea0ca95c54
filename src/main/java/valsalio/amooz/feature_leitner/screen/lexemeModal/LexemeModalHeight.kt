/*
 * Sizes the lexeme modal to the visible part of its bottom sheet.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.extension.pxToDp

/**
 * The height is content height minus the current offset, so 800px of content at offset 200 gives
 * pxToDp(600); the offset is read again on each invocation while it animates.
 */
internal fun lexemeModalHeight(lexemeBottomSheetState: BottomSheetDialogState): @Composable Modifier.() -> Modifier =
    { height(pxToDp(lexemeBottomSheetState.contentHeight - lexemeBottomSheetState.offsetYAnimatable.value)) }
