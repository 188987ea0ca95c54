/*
 * Renders one row of a Leitner word list, with the word text, a pronunciation icon and a status
 * image, plus a checkbox when selection mode is on. The caller owns all selection state:
 * isSelected and selectionUi are passed in, and every toggle path sends the negated current value
 * through onSelectedChanged instead of changing anything locally. A long press always asks for a
 * toggle, while a plain tap toggles only in selection mode and otherwise calls onClicked. The
 * trailing image is a check mark for graduated words and otherwise a bar chart chosen by easiness.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.combinedClickableWithDelay
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LeitnerEasinessModel
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel

/**
 * The caller's modifier is chained after the row's own background, click handling and 16dp
 * padding, so it adds to them but cannot replace them. When onSelectedChanged is null, long
 * presses, selection-mode taps and checkbox taps do nothing.
 */
@Composable
fun LeitnerWord(
    modifier: Modifier = Modifier,
    word: LeitnerModel,
    selectionUi: Boolean = false,
    isSelected: Boolean = false,
    onSelectedChanged: ((Boolean) -> Unit)? = null,
    onPlayPronunciation: () -> Unit,
    onClicked: () -> Unit
) {
    // closeIconSize sets the size of the pronunciation icon, and closeIconPadding is reused as the
    // checkbox's end padding and as the width of both spacers.
    val closeIconSize = 18.dp
    val closeIconPadding = 8.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(56.dp)
            .background(
                if (isSelected) {
                    MainTheme.colors.selectedNotifications
                } else {
                    MainTheme.colors.whiteFlexible
                }
            )
            .combinedClickableWithDelay(
                onLongClick = {
                    onSelectedChanged?.invoke(!isSelected)
                },
                onClick = {
                    // In selection mode a tap toggles the selection instead of opening the word
                    if (selectionUi) {
                        onSelectedChanged?.invoke(!isSelected)
                    } else {
                        onClicked()
                    }
                }
            )
            .padding(16.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets this inner row take all space left after the 24dp status image, so long
        // words shrink here and the image stays at the far end.
        Row(
            modifier = Modifier
                .weight(1.0f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (selectionUi) {
                // onCheckedChange is null, so the checkbox itself does not react to taps. The
                // clickableNoRipple modifier below does the toggle instead and passes !isSelected,
                // just as the row does.
                Checkbox(
                    checked = isSelected,
                    colors = CheckboxDefaults.colors(
                        checkedColor = MainTheme.colors.systemColorBlue,
                        uncheckedColor = MainTheme.colors.grey3,
                    ),
                    onCheckedChange = null,
                    modifier = Modifier
                        .clickableNoRipple {
                            onSelectedChanged?.invoke(!isSelected)
                        }
                        .padding(end = closeIconPadding)
                )
            }
            // With fill set to false, a short word takes only its own width so the speaker icon
            // sits right after it, while a long word is limited to the leftover width so the icon
            // stays visible. ContentOrLtr makes the direction follow the text's content and falls
            // back to left-to-right.
            Text(
                text = word.text.toString(),
                style = MainTheme.typography.enBody
                    .copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrLtr
                    ),
                modifier = Modifier
                    .weight(1f, fill = false)
            )
            Spacer(modifier = Modifier.width(closeIconPadding))
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_volume_up_black_24dp
                ),
                contentDescription = null,
                tint = MainTheme.colors.icon1,
                modifier = Modifier
                    .size(closeIconSize)
                    .clickableNoRippleWithDelay {
                        onPlayPronunciation()
                    }
            )
            // The trailing spacer keeps a gap between the speaker icon and the status image when
            // long text pushes the inner row to its full width.
            Spacer(modifier = Modifier.width(closeIconPadding))
        }
        // The graduated state is checked first, so a graduated word shows the check mark whatever
        // its easiness is; for example, a graduated word rated weak still gets the check and not
        // the weak bar chart.
        Image(
            painter = painterResource(
                id = if (word.lexemeState == LexemeStateModel.graduated) {
                    R.drawable.ic_check_grad_24dp
                } else {
                    when (word.leitnerEasiness) {
                        LeitnerEasinessModel.none -> R.drawable.ic_bar_chart_new_24dp
                        LeitnerEasinessModel.weak -> R.drawable.ic_bar_chart_weak_24dp
                        LeitnerEasinessModel.medium -> R.drawable.ic_bar_chart_mdeium_24dp
                        LeitnerEasinessModel.strong -> R.drawable.ic_bar_chart_strong_24dp
                    }
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
