/*
 * Renders the error body of a feedback sheet: a header row with a report flag, the title and an
 * icon, and under it a collapsible section. That section holds the expected answer, its
 * translation, a box of lexeme chips and an optional AI button laid over its bottom edge. Three
 * sources write the one isDescriptionVisible flag that shows or hides the section: a
 * LaunchedEffect keyed on the shared scrollState, pointer scroll callbacks on the outer column,
 * and a drag detector that applies only while the last recorded offset is zero. The AI button
 * reports its measured height, and that height sizes a trailing spacer so the last content can
 * scroll clear of the overlaid button. ErrorFeedbackButton wraps FeedbackButton in a box tagged
 * for tests.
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
import androidx.compose.foundation.gestures.detectVerticalDragGestures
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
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
import kotlinx.coroutines.launch

/**
 * A null answer or answerTranslation drops that block along with its title, and a null or empty
 * lexemes list drops the chip box. onChangeLexemeAddState is handed to the chips untouched, and
 * showAiButton picks both the bottom padding and whether the overlaid button exists.
 */
@Composable
fun ErrorFeedbackContent(
    title: String,
    aiButtonText: String,
    titleColor: Color,
    gradientColors: List<Color>,
    showAiButton: Boolean = false,
    @DrawableRes iconRes: Int,
    answerTitle: String,
    answerTitleColor: Color,
    answer: String?,
    answerColor: Color,
    answerTextStyles: List<StyleableText>,
    answerLinkData: List<ClickableOffsets>? = null,
    answerTranslationTitle: String,
    answerTranslation: String?,
    translationTextStyles: List<StyleableText>,
    translationLinkData: List<ClickableOffsets>? = null,
    onAIButtonClicked: () -> Unit,
    lexemes: List<LexemeFeedbackModel>? = null,
    onChangeLexemeAddState: ((index: Int) -> Unit)? = null,
    onReport: () -> Unit
) {
    // rememberSaveable keeps the shown or hidden state across configuration changes; the section
    // starts visible.
    val isDescriptionVisible = rememberSaveable { mutableStateOf(true) }
    // This starts true and flips to false on the first downward scroll, so the zero-offset branch
    // below cannot collapse the section on first composition, when the offset is already 0. It is
    // plain remember, so it resets to true when the activity is recreated.
    val hasInitialized = remember { mutableStateOf(true) }
    val scrollState = rememberScrollState()
    // Holds the scroll value from the previous effect run, used to tell direction, and also
    // decides whether the drag detector is attached.
    val lastScrollOffset = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    // Height in pixels, written by the AI button's onSizeChanged; it stays 0 while showAiButton is
    // false.
    val feedbackAIButtonHeight = remember { mutableIntStateOf(0) }

    // implement show hide description with scroll state changes
    LaunchedEffect(scrollState.value) {
        // Trace: the offset moves 0 to 40, so the first branch marks hasInitialized false and
        // shows the section. Later the offset returns to 0, hasInitialized is false, and the
        // section hides. An upward move that stops above 0 (40 to 20) matches neither branch and
        // changes nothing.
        when {
            scrollState.value > lastScrollOffset.value -> {
                hasInitialized.value = false
                isDescriptionVisible.value = true
            }

            scrollState.value == 0 && hasInitialized.value.not() -> {
                isDescriptionVisible.value = false
            }
        }
        // Saved only after the comparison, so the next run compares against this run's value;
        // saving it first would make the two values always equal and the first branch could never
        // fire.
        lastScrollOffset.value = scrollState.value
    }

    // Bottom arrangement keeps the content pressed to the sheet's bottom edge. The scroll
    // callbacks hide the section on downward scroll and show it on upward scroll, overriding
    // whatever the LaunchedEffect last set.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = if (showAiButton) 16.dp else 24.dp)
                .detectPointerScrollChanges(
                    onScrollDown = { isDescriptionVisible.value = false },
                    onScrollUp = { isDescriptionVisible.value = true },
                ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so the flag has no spoken label; a tap calls onReport
            // without a ripple.
            Icon(
                painter = painterResource(id = R.drawable.ic_report_flag_24dp),
                contentDescription = null,
                modifier = Modifier.clickableNoRipple(onReport),
                tint = MainTheme.colors.error,
            )
            // weight(1f) gives the title all width the flag, spacer and icon leave over;
            // ContentOrRtl lays it out right to left unless the text content decides otherwise.
            Text(
                text = title,
                modifier = Modifier.weight(1f).testTag("FEEDBACK_SHEET_ERROR_TITLE"),
                style =
                    MainTheme.typography.faSubtitle1.copy(
                        color = titleColor,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
            )
        }

        // This gap appears only when an answer or translation may follow; a lexemes-only section
        // gets no gap under the header.
        if (answer != null || answerTranslation != null) {
            Spacer(Modifier.height(16.dp))
        }

        // AI button and more info text animated visibility trigger by scroll state change
        AnimatedVisibility(
            visible = isDescriptionVisible.value,
            enter = expandVertically(tween(), expandFrom = Alignment.Top, initialHeight = { 0 }),
            exit = shrinkVertically(tween(), shrinkTowards = Alignment.Top, targetHeight = { 0 }),
        ) {
            // BottomCenter alignment pins the AI button, drawn after the scrolling column, over
            // the column's bottom edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The scroll state here is the same one the LaunchedEffect watches, so scrolling
                // this column drives the show and hide logic. The pointerInput block is passed to
                // iif with the condition that the last recorded offset is 0.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .iif(lastScrollOffset.value == 0) {
                                // while still at the top, an upward drag reveals the description and scrolls the content
                                pointerInput(Unit) {
                                    // A negative dragAmount is the finger moving up; negating it
                                    // scrolls content forward, so a -12 px drag becomes
                                    // scrollBy(12). scrollBy suspends, so it runs in the
                                    // composition scope. Downward drags are ignored here.
                                    detectVerticalDragGestures { _, dragAmount ->
                                        if (dragAmount < 0) {
                                            isDescriptionVisible.value = true
                                            scope.launch { scrollState.scrollBy(-dragAmount) }
                                        }
                                    }
                                }
                            },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The answer title is shown only together with a non-null answer.
                    answer?.let {
                        Text(
                            answerTitle,
                            modifier = Modifier.fillMaxWidth().testTag("FEEDBACK_SHEET_ANSWER_TITLE"),
                            style =
                                MainTheme.typography.faBody.copy(
                                    color = answerTitleColor,
                                    textDirection = TextDirection.ContentOrRtl,
                                ),
                        )
                        // The font family is picked by whether the answer text is right to left.
                        // The answer uses TextDirection.Content, while the translation below uses
                        // ContentOrRtl.
                        StyleableClickableTextHint(
                            text = it,
                            textStyles = answerTextStyles,
                            clickableOffsets = answerLinkData,
                            style =
                                if (it.isTextRTL()) {
                                    MainTheme.typography.faBody
                                } else {
                                    MainTheme.typography.enBody
                                }.copy(
                                    color = answerColor,
                                    textDirection = TextDirection.Content,
                                ),
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("FEEDBACK_SHEET_ANSWER"),
                        )
                    }

                    // Uses the same colours as the answer block, so answer and translation always
                    // match.
                    answerTranslation?.let {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            answerTranslationTitle,
                            modifier = Modifier.fillMaxWidth(),
                            style =
                                MainTheme.typography.faBody.copy(
                                    color = answerTitleColor,
                                    textDirection = TextDirection.ContentOrRtl,
                                ),
                        )
                        StyleableClickableTextHint(
                            text = it,
                            textStyles = translationTextStyles,
                            clickableOffsets = translationLinkData,
                            style =
                                if (it.isTextRTL()) {
                                    MainTheme.typography.faBody
                                } else {
                                    MainTheme.typography.enBody
                                }.copy(
                                    color = answerColor,
                                    textDirection = TextDirection.ContentOrRtl,
                                ),
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        )
                    }

                    // Both conditions are needed: a null list and an empty list each skip the box.
                    if (lexemes?.isNotEmpty() == true) {
                        // Declared inside the if, so the saved expansion is dropped when the
                        // lexeme box leaves composition. The MutableState itself goes to the
                        // chips, so they can read and change it.
                        val isExpanded = rememberSaveable { mutableStateOf(false) }
                        Spacer(Modifier.height(8.dp))
                        // animateContentSize anchors to the top while expanded, so the height
                        // change is animated from the top edge, and to the centre while collapsed.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clip(MainTheme.shapes.round10)
                                    .border(
                                        width = 1.dp,
                                        color = MainTheme.colors.border,
                                        shape = MainTheme.shapes.round10,
                                    ).background(
                                        color = MainTheme.colors.background,
                                        shape = MainTheme.shapes.round10,
                                    ).padding(horizontal = 16.dp, vertical = 8.dp)
                                    .animateContentSize(
                                        alignment =
                                            if (isExpanded.value) {
                                                Alignment.TopCenter
                                            } else {
                                                Alignment.Center
                                            },
                                    ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.lexemes_in_this_question),
                                modifier = Modifier.fillMaxWidth(),
                                style =
                                    MainTheme.typography.faBody.copy(
                                        color = MainTheme.colors.grey3,
                                        textDirection = TextDirection.ContentOrRtl,
                                    ),
                            )
                            Spacer(Modifier.height(16.dp))
                            // ExpandableFlowRow receives only the current isExpanded value, with
                            // maxRows set to 2; changing the flag recomposes this row with the new
                            // value.
                            ExpandableFlowRow(
                                modifier = Modifier.fillMaxWidth(),
                                mainAxisSpacing = 8.dp,
                                crossAxisSpacing = 8.dp,
                                maxRows = 2,
                                expanded = isExpanded.value,
                                content = {
                                    ErrorFeedbackContentLexemeChips(
                                        lexemes = lexemes,
                                        isExpanded = isExpanded,
                                        onChangeLexemeAddState = onChangeLexemeAddState,
                                    )
                                },
                            )
                        }
                    }

                    // The gap equals the button height plus 16 dp. For example, if pxToDp turns
                    // 144 px into 48 dp, the spacer is 64 dp; with no AI button it is just 16 dp.
                    Spacer(Modifier.height(pxToDp(feedbackAIButtonHeight.intValue) + 16.dp))
                }
                // The button's onSizeChanged writes feedbackAIButtonHeight, which feeds the spacer
                // above; this is the only place that value is set.
                if (showAiButton) {
                    FeedbackAIButton(
                        modifier =
                            Modifier.onSizeChanged { size ->
                                feedbackAIButtonHeight.intValue = size.height
                            },
                        aiButtonText = aiButtonText,
                        onButtonClicked = onAIButtonClicked,
                        gradientColors = gradientColors,
                    )
                }
            }
        }
    }
}

/**
 * Shows FeedbackButton with the given text, colours, enabled flag and click handler, and adds only
 * the test tag on the wrapping box.
 */
@Composable
fun ErrorFeedbackButton(
    buttonText: String,
    enabled: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    onButtonClicked: () -> Unit,
) {
    // The tag lets UI tests find the error button; TopStart alignment places the single child in
    // the box's top-start corner.
    Box(
        modifier = Modifier.testTag("FEEDBACK_SHEET_ERROR"),
        contentAlignment = Alignment.TopStart,
    ) {
        FeedbackButton(
            text = buttonText,
            enabled = enabled,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            onButtonClicked = onButtonClicked,
        )
    }
}
