/*
 * Builds the body of a warning feedback sheet. A header row holds a report flag, a title and an
 * icon. Below it, a collapsible block holds optional explanation text, the answer, its translation
 * and a pair of install buttons, and a fixed bottom gap follows. One saved Boolean drives the
 * collapsible block: scrolling down over the column hides it and scrolling up shows it again,
 * while the header and the bottom gap stay in both states. A second small composable wraps the
 * shared feedback button in a tagged box for the sheet's action area.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.detectPointerScrollChanges
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_shared.StyleableClickableTextHint
import valsalio.amooz.feature_shared.component.feedback.ui.component.FeedbackButton
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText

/**
 * Each optional section appears on its own rule. The explanation shows when `text` is non-null.
 * The answer needs both a non-null `answer` and `showAnswer`. The translation block depends only
 * on `answerTranslation` being non-null, so it can show while the answer is hidden. The install
 * callbacks may be null: the buttons still render, but their clicks do nothing.
 */
@Composable
fun WarningFeedbackContent(
    title: String,
    titleColor: Color,
    @DrawableRes icon: Int,
    text: String? = null,
    textColor: Color,
    showAnswer: Boolean,
    answer: String?,
    answerColor: Color,
    answerTextStyles: List<StyleableText>,
    answerLinkData: List<ClickableOffsets>? = null,
    answerTranslationTitle: String,
    answerTranslationTitleColor: Color,
    answerTranslation: String?,
    answerTranslationColor: Color,
    translationTextStyles: List<StyleableText>,
    translationLinkData: List<ClickableOffsets>? = null,
    showGoogleRefButtons: Boolean = false,
    onInstallFromMyket: (() -> Unit)? = null,
    onInstallFromCafeBazaar: (() -> Unit)? = null,
    onReport: () -> Unit,
) {
    // `rememberSaveable` keeps the collapsed state across recomposition and saved-state restore.
    // It starts as true, so the content is expanded the first time it appears.
    val isExpanded = rememberSaveable { mutableStateOf(true) }
    // The scroll callbacks sit on the whole column, so a gesture over the header also collapses or
    // expands the content below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .detectPointerScrollChanges(
                onScrollDown = { 
                    isExpanded.value = false 
                },
                onScrollUp = { 
                    isExpanded.value = true 
                }
            )
    ) {
        // With `Arrangement.End` and the title taking all leftover width, the row reads flag,
        // title, 8dp gap, icon from left to right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_report_flag_24dp),
                contentDescription = null,
                // Clickable without a ripple indication
                modifier = Modifier.composed {
                    // Remembering the source inside `composed` gives each use of this modifier one
                    // stable instance across recompositions. `onReport` is passed straight
                    // through, so every tap calls it.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClick = onReport
                    )
                },
                tint = MainTheme.colors.accent1Main
            )
            // `weight(1f)` stretches the title between the flag and the icon. `TextAlign.Right`
            // with `ContentOrRtl` keeps right-to-left text against the icon side.
            Text(
                title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Right,
                style = MainTheme.typography.faSubtitle1.copy(titleColor, textDirection = TextDirection.ContentOrRtl)
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
            )
        }
        // The block's height animates from zero and back to zero, anchored at the top, so it
        // slides in and out just under the header.
        AnimatedVisibility(
            isExpanded.value,
            enter = expandVertically(
                tween(), // Animation specification
                expandFrom = Alignment.Top, // Start expanding from the top
                initialHeight = { 0 } // Start from zero height
            ),
            exit = shrinkVertically(
                tween(), // Animation specification
                shrinkTowards = Alignment.Top, // Shrink towards the top
                targetHeight = { 0 } // End at zero height
            )
        ) {
            Column {
                // The 8dp spacer lives inside this check, so a null `text` leaves no empty gap
                // above the answer.
                if (text != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text,
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faBody.copy(textColor, textDirection = TextDirection.ContentOrRtl)
                    )
                }
                // Top padding takes the place of a spacer here. When `isTextRTL` is true the
                // Persian body style is used, otherwise the English one. Both styles use
                // `TextDirection.Content`, so direction comes from the answer's own characters.
                if (answer != null && showAnswer) {
                    StyleableClickableTextHint(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .testTag("FEEDBACK_SHEET_ANSWER"),
                        text = answer,
                        textStyles = answerTextStyles,
                        clickableOffsets = answerLinkData,
                        style = if (answer.isTextRTL()) MainTheme.typography.faBody.copy(
                            answerColor,
                            textDirection = TextDirection.Content
                        ) else MainTheme.typography.enBody.copy(answerColor, textDirection = TextDirection.Content)
                    )
                }
                // The title text is drawn whenever a translation exists, even if
                // `answerTranslationTitle` is empty. Unlike the answer, both typography branches
                // use `ContentOrRtl`, which falls back to right-to-left when the text has no
                // strong directional character.
                if (answerTranslation != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        answerTranslationTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("FEEDBACK_SHEET_TRANSLATION_TITLE"),
                        style = MainTheme.typography.faBody.copy(
                            answerTranslationTitleColor,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                    // `translationLinkData` may be null, like `answerLinkData`; it is passed on as
                    // is.
                    StyleableClickableTextHint(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .testTag("FEEDBACK_SHEET_TRANSLATION"),
                        text = answerTranslation,
                        textStyles = translationTextStyles,
                        clickableOffsets = translationLinkData,
                        style = if (answerTranslation.isTextRTL()) MainTheme.typography.faBody.copy(
                            answerTranslationColor,
                            textDirection = TextDirection.ContentOrRtl
                        ) else MainTheme.typography.enBody.copy(
                            answerTranslationColor,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }
                // Both buttons have `weight(1f)`, so they split the row width equally around the
                // 16dp gap. The safe calls make a null callback a silent no-op instead of a crash.
                if (showGoogleRefButtons) {
                    Spacer(Modifier.height(24.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        RoundedButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.install_from_myket),
                            icon = painterResource(id = R.drawable.ic_myket_24dp),
                            backgroundColor = MainTheme.colors.primary,
                            onClick = { onInstallFromMyket?.invoke() }
                        )
                        Spacer(Modifier.width(16.dp))
                        RoundedButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.install_from_cafe_bazaar),
                            icon = painterResource(id = R.drawable.ic_cafe_bazaar_24dp),
                            backgroundColor = MainTheme.colors.primary,
                            onClick = { onInstallFromCafeBazaar?.invoke() }
                        )
                    }
                }
            }
        }
        // This spacer sits outside `AnimatedVisibility`, so the sheet keeps 24dp of bottom room
        // even when the content is collapsed.
        Spacer(Modifier.height(24.dp))
    }

}

/**
 * Passes every argument to `FeedbackButton` unchanged. The surrounding `Box` exists only to carry
 * the `FEEDBACK_SHEET_WARNING` test tag, so UI tests can find the warning-state button.
 */
@Composable
fun WarningFeedbackButton(
    buttonText: String,
    isEnabled: Boolean,
    buttonColor: Color,
    contentColor: Color,
    onButtonClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.testTag("FEEDBACK_SHEET_WARNING")
    ) {
        FeedbackButton(
            text = buttonText,
            enabled = isEnabled,
            backgroundColor = buttonColor,
            contentColor = contentColor,
            onButtonClicked = onButtonClicked
        )
    }
}
