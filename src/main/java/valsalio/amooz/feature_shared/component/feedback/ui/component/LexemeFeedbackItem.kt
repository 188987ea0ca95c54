/*
 * Shows a lexeme's text as a tappable, circle-clipped chip whose border, icon and text all share
 * one color, chosen by the lexeme's alreadyAddedToLeitner flag. A caller can supply its own icon;
 * otherwise the flag picks a check or an add icon.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isFirstWordInEnglish
import valsalio.amooz.feature_shared.model.LexemeFeedbackModel

@Composable
fun LexemeFeedbackItem(modifier: Modifier = Modifier, lexeme: LexemeFeedbackModel, @DrawableRes iconRes: Int? = null, onClick: () -> Unit) {
    // Null or blank text renders nothing at all, so the chip takes no space and cannot be clicked.
    lexeme.text?.takeIf { it.isNotBlank() }?.let {
        // One color drives the border, icon tint and text style so the three always match.
        val color = if (lexeme.alreadyAddedToLeitner)
            MainTheme.colors.success
        else
            MainTheme.colors.systemColorBlue
        // Padding comes after the click modifier, so the padded margin is part of the tappable
        // area.
        Row(
            modifier = modifier
                .clip(CircleShape)
                .border(1.dp, color, CircleShape)
                .clickableNoRipple(onClick = onClick)
                .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // A non-null iconRes replaces the check/add choice whatever the flag says.
            Icon(
                painter = painterResource(iconRes ?: (if (lexeme.alreadyAddedToLeitner) R.drawable.ic_lexeme_check_24dp else R.drawable.ic_lexeme_add_24dp)),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The style is enTag or faTag depending on isFirstWordInEnglish, and both force
            // ContentOrLtr text direction.
            Text(
                text = it,
                style = if (lexeme.text.isFirstWordInEnglish())
                    MainTheme.typography.enTag.copy(color = color, textDirection = TextDirection.ContentOrLtr)
                else
                    MainTheme.typography.faTag.copy(color = color, textDirection = TextDirection.ContentOrLtr),
            )
        }
    }
}
