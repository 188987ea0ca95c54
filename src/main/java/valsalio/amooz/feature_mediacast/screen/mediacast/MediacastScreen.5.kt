package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedLinearProgressIndicator
import valsalio.amooz.common.theme.MainTheme

/**
 * Declared on BoxScope because align(BottomCenter) is only available inside a Box; the bar is
 * pinned to the bottom edge at a fixed 56dp.
 */
@Composable
fun BoxScope.DownloadingProgress(progress: Float) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(
                MainTheme.colors.whiteFlexible
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f makes the bar take whatever width is left after the spacer and label.
        RoundedLinearProgressIndicator(progress = progress, modifier = Modifier.weight(1f), progressColor = MainTheme.colors.grey1, trackColor = MainTheme.colors.border)
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.downloading_with_dots),
            style = MainTheme.typography.faSubtitle2.copy(color = MainTheme.colors.grey1)
        )
    }
}


@Composable
fun MediaCastHeader(
    title: String?,
    isTransparent: Boolean,
    onSelectMode: Boolean,
    selectedCount: Int,
    onExit: () -> Unit,
    onMenuClick: () -> Unit,
    onCopy: () -> Unit
) {
    // heightIn keeps at least 56dp but lets a long title wrap and grow the header.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(if (isTransparent) Color.Transparent else MainTheme.colors.whiteFlexible)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In select mode this button copies; otherwise it opens the menu.
        IconButton(onClick = {
            if (onSelectMode) onCopy()
            else onMenuClick()
        }) {
            // Greyed only when in select mode with zero items selected.
            Icon(
                painter = painterResource(if (onSelectMode) R.drawable.ic_copy_black_24dp else R.drawable.ic_more_vert),
                contentDescription = null,
                tint = if (selectedCount == 0 && onSelectMode) MainTheme.colors.disable else if (isTransparent) MainTheme.colors.whiteFix else MainTheme.colors.icon2,
            )
        }
        // A null title shows as empty text. Content direction picks RTL or LTR from the text
        // itself, so Start aligns to the correct side.
        Text(
            text = if (onSelectMode) stringResource(R.string.selected_items_count, selectedCount) else title ?: "",
            modifier = Modifier.weight(1f),
            style = MainTheme.typography.faBodyOpposite.copy(
                color = if (isTransparent) MainTheme.colors.whiteFix else MainTheme.colors.grey1,
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Content
            ),
        )

        IconButton(onClick = {
            onExit()
        }) {
            // Both icons call onExit; only the picture and tint change with transparency.
            Icon(
                painter = painterResource(if (isTransparent) R.drawable.ic_arrow_back_black_24dp else R.drawable.ic_close_black_24dp),
                contentDescription = null,
                tint = if (isTransparent) MainTheme.colors.whiteFix else MainTheme.colors.icon2,
            )
        }
    }
}
