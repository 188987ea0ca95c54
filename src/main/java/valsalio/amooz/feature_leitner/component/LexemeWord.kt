/*
 * Draws one lexeme as a full-width row holding its text and a small speaker icon. Tapping the row
 * calls onClicked, and tapping the icon calls onPlayPronunciation. Both taps go through
 * clickableNoRippleWithDelay.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LexemeModel

@Composable
public fun LexemeWord(
    modifier: Modifier = Modifier,
    word: LexemeModel,
    onPlayPronunciation: () -> Unit,
    onClicked: () -> Unit,
    ) {
    // The caller's modifier is chained last with then, after the background, click handler and
    // 16dp padding. It can add to those defaults but cannot remove them, and it applies to the
    // area inside the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRippleWithDelay { onClicked() }
            .padding(16.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f, false), the text takes only the width it needs and shrinks for long
        // words, so the icon stays visible. ContentOrLtr falls back to left-to-right, keeping the
        // word left-aligned in right-to-left layouts.
        Text(
            text = word.text.toString(),
            modifier = Modifier.weight(1f,false),
            style = MainTheme.typography.enBody.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.ContentOrLtr
            ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // With contentDescription set to null, screen readers do not announce this icon.
        Icon(
            modifier = Modifier
                .size(18.dp)
                .clickableNoRippleWithDelay { onPlayPronunciation() },
            painter = painterResource(R.drawable.ic_volume_up_black_24dp),
            tint = MainTheme.colors.icon1,
            contentDescription = null,
        )
    }
}
