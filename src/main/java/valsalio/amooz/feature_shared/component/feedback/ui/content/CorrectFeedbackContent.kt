/*
 * Lays out the content of a feedback sheet for a correct answer, plus a small tagged wrapper
 * around FeedbackButton. A header row with a report flag, the title and an icon sits above an
 * animated, vertically scrollable section. That section holds the answer, its translation and an
 * expandable lexeme list, with an optional AI button overlaid at its bottom. Whether the section
 * is shown is one saveable flag, written by a scroll-offset effect and by the pointer scroll
 * callbacks on the outer and inner columns. The AI button reports its measured height so the
 * scroll column can reserve space under its last item.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import valsalio.amooz.calender.iif
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.detectPointerScrollChanges
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_shared.StyleableClickableTextHint
import valsalio.amooz.feature_shared.component.feedback.ui.component.FeedbackAIButton
import valsalio.amooz.feature_shared.component.feedback.ui.component.FeedbackButton
import valsalio.amooz.feature_shared.component.flow_layout.ExpandableFlowRow
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.model.LexemeFeedbackModel

/**
 * Each optional block (answer, translation, lexemes) renders only when its data is present: the
 * answer needs both a non-null answer and showAnswer, the translation only a non-null
 * answerTranslation, and the lexeme box a non-empty list. onChangeLexemeAddState receives the
 * lexeme's id rather than its position in the list, despite the parameter label, and a null
 * callback makes the add toggle do nothing.
 */
@Composable
fun CorrectFeedbackContent(
    title: String,
    aiButtonText: String,
    titleColor: Color,
    gradientColors: List<Color>,
    showAiButton: Boolean = false,
    @DrawableRes iconRes: Int,
    answerTitle: String,
    answerTitleColor: Color,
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
    lexemes: List<LexemeFeedbackModel>? = null,
    onAIButtonClicked: () -> Unit,
    onChangeLexemeAddState: ((index: Int) -> Unit)? = null,
    onReport: () -> Unit
) {
    // Starts visible and survives configuration changes, so a sheet that was collapsed stays
    // collapsed after recreation.
    val isDescriptionVisible = rememberSaveable {
        mutableStateOf(true)
    }
    // Stays true until the first downward scroll, which keeps the effect below from hiding the
    // description on its very first run, when the offset is already 0.
    val hasInitialized = remember {
        mutableStateOf(true)
    }
    val scrollState = rememberScrollState()
    // Offset seen on the previous run of the effect; comparing against it tells a downward scroll
    // from an upward one. It also gates the inner pointer handler further down.
    val lastScrollOffset = remember { mutableIntStateOf(0) }
    // Shows the description once the content scrolls down and hides it again when back at the top
    LaunchedEffect(scrollState.value) {
        // Trace: start at 0 with last 0, so neither branch fires and the section stays visible;
        // scroll to 40, so hasInitialized becomes false and it stays visible; return to 0, so 0 >
        // 40 fails and the second branch hides it.
        if (scrollState.value > lastScrollOffset.intValue) {
            hasInitialized.value = false
            isDescriptionVisible.value = true
        } else if (scrollState.value == 0 && !hasInitialized.value) {
            isDescriptionVisible.value = false
        }
        lastScrollOffset.intValue = scrollState.value
    }
    // Needed because scrollBy is a suspend function and the pointer callbacks are not coroutines.
    val scope = rememberCoroutineScope()
    // Height in pixels as reported by onSizeChanged; 0 means the AI button has not been measured
    // yet or is not shown.
    val feedbackAIButtonHeight = remember { mutableIntStateOf(0) }
    // The bottom padding shrinks from 24dp to 16dp when the AI button is present. A downward
    // pointer scroll anywhere in the column hides the description and an upward one shows it
    // again, independently of the scroll-offset effect above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = if (showAiButton) 16.dp else 24.dp)
            .detectPointerScrollChanges(
                onScrollDown = { isDescriptionVisible.value = false },
                onScrollUp = { isDescriptionVisible.value = true }
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arrangement.End with a weighted title means the flag sits at the start, the title takes
        // all remaining width and the icon is pushed to the far end.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag has no content description, so the only way it reaches the caller is
            // through onReport.
            Icon(painter = painterResource(R.drawable.ic_report_flag_24dp),
                contentDescription = null,
                modifier = Modifier.clickableNoRipple {
                    onReport()
                },
                tint = MainTheme.colors.success)
            // ContentOrRtl lets a left-to-right title keep its direction while defaulting to
            // right-to-left for neutral text.
            Text(
                title,
                modifier = Modifier.weight(1f).testTag("FEEDBACK_SHEET_CORRECT_TITLE"),
                style = MainTheme.typography.faSubtitle1.copy(color = titleColor, textDirection = TextDirection.ContentOrRtl)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(iconRes),
                contentDescription = null
            )
        }
        // && binds tighter than ||, so the gap appears when the answer block will render or when a
        // translation exists; a sheet with only lexemes gets no gap here.
        if (answer != null && showAnswer || answerTranslation != null) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Both transitions start from or end at a height of 0 and are anchored to the top, so the
        // section grows downward from under the header and collapses back up into it.
        AnimatedVisibility(visible =  isDescriptionVisible.value,
            enter = expandVertically(
                animationSpec = tween(),
                expandFrom = Alignment.Top
            ) { 0 },
            exit = shrinkVertically(
                animationSpec = tween(),
                shrinkTowards = Alignment.Top
            ) { 0 }
        ) {
                        // BottomCenter alignment makes the AI button, the Box's second child,
                        // overlay the bottom of the scrolling column instead of being stacked
                        // after it.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // The block given to iif is keyed on lastScrollOffset being 0. In that
                            // state a downward pointer delta is forwarded to scrollState by hand,
                            // and an upward one re-shows the description.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .verticalScroll(scrollState)
                                    .iif(lastScrollOffset.intValue == 0) {
                                        Modifier.detectPointerScrollChanges(
                                            onScrollDown = { delta ->
                                                scope.launch {
                                                    scrollState.scrollBy(delta)
                                                }
                                            },
                                            onScrollUp = {
                                                isDescriptionVisible.value = true
                                            }
                                        )
                                    },
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Smart cast makes answer non-null inside this block, which is why
                                // it can be passed directly as text.
                                if (answer != null && showAnswer) {
                                    Text(
                                        answerTitle,
                                        modifier = Modifier.fillMaxWidth().testTag("FEEDBACK_SHEET_ANSWER_TITLE"),
                                        style = MainTheme.typography.faBody
                                            .copy(
                                                color = answerTitleColor,
                                                textDirection = TextDirection.ContentOrRtl
                                            )
                                    )
                                    StyleableClickableTextHint(
                                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("FEEDBACK_SHEET_ANSWER"),
                                        text = answer,
                                        textStyles = answerTextStyles,
                                        clickableOffsets = answerLinkData,
                                        style = if (answer.isTextRTL()) {
                                            // isTextRTL chooses between the two type families, and
                                            // TextDirection.Content then takes the direction
                                            // purely from the text itself, with no right-to-left
                                            // fallback.
                                            MainTheme.typography.faBody
                                        } else {
                                            MainTheme.typography.enBody
                                        }.copy(
                                            color = answerColor,
                                            textDirection = TextDirection.Content,
                                        ),
                                    )
                                }

                                // The translation renders regardless of showAnswer, so a hidden
                                // answer can still leave its translation on screen.
                                if (answerTranslation != null) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Text(
                                        answerTranslationTitle,
                                        modifier = Modifier.fillMaxWidth().testTag("FEEDBACK_SHEET_TRANSLATION_TITLE"),
                                        style = MainTheme.typography.faBody.copy(
                                            color = answerTranslationTitleColor,
                                            textDirection = TextDirection.ContentOrRtl
                                        )
                                    )
                                    // The font family follows the translation's script, but
                                    // ContentOrRtl falls back to right-to-left when the content
                                    // gives no direction, unlike the answer above.
                                    StyleableClickableTextHint(
                                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("FEEDBACK_SHEET_TRANSLATION"),
                                        text = answerTranslation,
                                        textStyles = translationTextStyles,
                                        clickableOffsets = translationLinkData,
                                        style = if (answerTranslation.isTextRTL()) {
                                            MainTheme.typography.faBody
                                        } else {
                                            MainTheme.typography.enBody
                                        }.copy(
                                            color = answerTranslationColor,
                                            textDirection = TextDirection.ContentOrRtl,
                                        ),
                                    )
                                }

                                // isNullOrEmpty guards both null and an empty list, and the smart
                                // cast makes lexemes usable in forEach below.
                                if (!lexemes.isNullOrEmpty()) {
                                    // Created inside the conditional block, so its saved value is
                                    // tied to this branch and one flag is shared by every lexeme
                                    // item.
                                    val expandedState = rememberSaveable{ mutableStateOf(false) }
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // animateContentSize anchors at the top while expanded and at
                                    // the bottom while collapsed, so the box appears to grow
                                    // downward and shrink upward around the header text.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(MainTheme.shapes.round10)
                                            .border(
                                                width = 1.dp,
                                                color = MainTheme.colors.border,
                                                shape = MainTheme.shapes.round10
                                            )
                                            .background(MainTheme.colors.background, MainTheme.shapes.round10)
                                            .padding(horizontal = 16.dp, vertical = 8.dp)
                                            .animateContentSize(
                                                alignment = if (expandedState.value) Alignment.TopCenter
                                                else Alignment.BottomCenter
                                            ),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Text(
                                            stringResource(R.string.lexemes_in_this_question),
                                            modifier = Modifier.fillMaxWidth(),
                                            style = MainTheme.typography.faBody.copy(
                                                color = MainTheme.colors.grey3,
                                                textDirection = TextDirection.ContentOrRtl
                                            )
                                        )
                                        Spacer(modifier = Modifier.height(16.dp))
                                        // Limits the collapsed view to two rows of lexemes; the
                                        // same expandedState flag drives both this limit and the
                                        // box animation above.
                                        ExpandableFlowRow(
                                            modifier = Modifier.fillMaxWidth(),
                                            mainAxisSpacing = 8.dp,
                                            crossAxisSpacing = 8.dp,
                                            maxRows = 2,
                                            expanded =  expandedState.value
                                        ) {
                                            // Any item's expand button flips the one shared flag,
                                            // so tapping it on any lexeme expands or collapses the
                                            // whole row set.
                                            lexemes.forEach { lexeme ->
                                                LexemeFlowItem(
                                                    model = lexeme,
                                                    onAddStateChanged = {
                                                        onChangeLexemeAddState?.invoke(lexeme.id)
                                                    },
                                                    onExpandButtonClicked = {
                                                        expandedState.value = !expandedState.value
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                                // Reserves the overlaid button's height plus 16dp after the last
                                // item so scrolling can bring that item above the button. For
                                // example, a measured 120px becomes pxToDp(120) + 16.dp, and the
                                // spacer is skipped while the height is still 0.
                                if (feedbackAIButtonHeight.intValue > 0) {
                                    Spacer(modifier = Modifier.height(feedbackAIButtonHeight.intValue.pxToDp() + 16.dp))
                                }
                            }
                            // Placed after the scroll column in the Box, so it draws on top of it.
                            if (showAiButton) {
                                FeedbackAIButton(
                                    aiButtonText = aiButtonText,
                                    onButtonClicked = onAIButtonClicked,
                                    gradientColors = gradientColors,
                                    modifier = Modifier.onSizeChanged {
                                        // Writing the pixel height into state triggers
                                        // recomposition, which then sizes the reserve spacer
                                        // above.
                                        feedbackAIButtonHeight.intValue = it.height
                                    }
                                )
                            }
                        }
                    }
            }
    }


/**
 * Forwards every argument unchanged to FeedbackButton, mapping color to contentColor and
 * containerColor to backgroundColor.
 */
@Composable
fun CorrectFeedbackButton(
    buttonText: String,
    enabled: Boolean,
    color: Color,
    containerColor: Color,
    onButtonClicked: () -> Unit,
) {
    // The Box exists to carry the FEEDBACK_SHEET_CORRECT test tag; TopStart alignment only matters
    // if the button is smaller than the space given to the Box.
    Box(
        Modifier.testTag("FEEDBACK_SHEET_CORRECT"),
        contentAlignment = Alignment.TopStart
    ) {
        FeedbackButton(
            text = buttonText,
            enabled = enabled,
            contentColor = color,
            backgroundColor = containerColor,
            onButtonClicked = onButtonClicked
        )
    }
}
