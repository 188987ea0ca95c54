/*
 * Builds a comment form with a one-to-five star rating, or a reply form for another comment, that
 * keeps its validation state locally and sends every edit upward. The caller passes in the
 * starting text and rating and gets each change through onValuesChanged. The send tap reaches
 * onAction only once the text is non-blank and, for types other than REPLY_TO_COMMENT, a rating of
 * at least 1 is set. One RatingState value drives every error visual: a failed send sets ERROR,
 * the stars and the text field read it, and any typing resets it. Rating draws the stars and their
 * label, and ExpandableText shows the comment being replied to.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.coroutines.android.awaitFrame
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_explore.model.CommentType

/**
 * ratingValue is keyed on initialRating, so a new initialRating from the caller replaces the local
 * stars. commentValue has no key, so later changes to commentFieldValue are ignored after the
 * first composition. onAction gets no arguments; the caller must rely on the pairs already sent
 * through onValuesChanged.
 */
@Composable
internal fun RegisterCommentSheet(
    isLoading: Boolean = false,
    commentFieldValue: String,
    initialRating: Int,
    commentType: CommentType,
    replyText: String = "",
    onValuesChanged: (comment: String, rating: Int) -> Unit,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The composition is loaded from a raw resource here but only drawn while isLoading is true.
    val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.gif_rounded_button_loading))
    // Starts as NOT_PROVIDED, becomes ERROR on a failed send tap, PROVIDED when a star is picked
    // and NOT_PROVIDED again on any text edit.
    val ratingState = remember { mutableStateOf(RatingState.NOT_PROVIDED) }
    val ratingValue = remember(initialRating) { mutableIntStateOf(initialRating) }
    // Extra gap below the rating error line, animated between 0dp and 16dp. For example, tapping
    // send with rating 0 grows it to 16dp, and picking any star shrinks it back to 0dp because the
    // condition then fails.
    val bottomPaddingAnim by animateDpAsState(
        if (
            ratingState.value == RatingState.ERROR
            &&
            ratingValue.intValue < 1
        ) 16.dp
        else 0.dp,
        label = ""
    )
    // Attached to the TextField below so the launched effect can move focus into it when the form
    // first appears.
    val itemFocusRequester = remember { FocusRequester() }
    // The selection is set to the end of the prefilled text, so "hello" gives TextRange(5) and the
    // cursor sits after the last character.
    val commentValue = remember {
        mutableStateOf(TextFieldValue(commentFieldValue, TextRange(commentFieldValue.length)))
    }

    // Wait one frame so the text field is attached before requesting focus.
    LaunchedEffect(Unit) {
        awaitFrame()
        itemFocusRequester.requestFocus()
    }

    // Scrolling keeps the lower fields reachable when the content is taller than the space given,
    // for example with a long quoted reply.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A short 24dp-wide bar drawn above the header.
        Divider(
            modifier = Modifier.padding(top = 8.dp),
            width = 24.dp,
            thickness = 2.dp
        )
        Spacer(modifier = Modifier.height(16.dp))

        // A Box overlays the three header items: send or loading at the start, the title in the
        // center and close at the end. This keeps the title centered whatever the widths of the
        // side items.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            // While loading, the send text is not composed at all, so no further send taps are
            // possible. The animation is shifted by -44 converted through pxToDp, and the "**" key
            // path tints every layer with icon1.
            if (isLoading) {
                LottieAnimation(
                    composition = lottieComposition,
                    modifier = Modifier
                        .height(24.dp)
                        .align(Alignment.CenterStart)
                        .offset(x = (-44).pxToDp()),
                    dynamicProperties = rememberLottieDynamicProperties(
                        rememberLottieDynamicProperty(
                            property = LottieProperty.COLOR,
                            value = MainTheme.colors.icon1.toArgb(),
                            keyPath = arrayOf("**")
                        ),
                    ),
                    iterations = LottieConstants.IterateForever
                )
            } else {
                // The reply type skips the rating check. With text "ok" and rating 0, a normal
                // comment sets ERROR, but REPLY_TO_COMMENT calls onAction.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickableNoRipple(onClick = {
                            // Flag missing input, otherwise submit.
                            if (
                                commentValue.value.text.isBlank()
                                ||
                                (commentType != CommentType.REPLY_TO_COMMENT && ratingValue.intValue < 1)
                            ) ratingState.value = RatingState.ERROR
                            else onAction()
                        }),
                    text = stringResource(R.string.send),
                    style = MainTheme.typography.faBody.copy(color = MainTheme.colors.systemColorBlue)
                )
            }
            // ContentOrRtl lets the title's direction follow its content and falls back to
            // right-to-left.
            Text(
                text = stringResource(
                    if (commentType == CommentType.REPLY_TO_COMMENT) R.string.reply_to_comment
                    else R.string.send_comment
                ),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.ContentOrRtl
                ),
                modifier = Modifier.align(Alignment.Center)
            )
            // Dismissal calls onDismiss straight away, with no validation and without clearing any
            // local state.
            Image(
                painter = painterResource(id = R.drawable.ic_close_black_24dp),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    .clickableNoRipple(onClick = { onDismiss() }),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Divider()
        Spacer(modifier = Modifier.height(16.dp))
        // In reply mode, the quoted text replaces the stars. ratingValue is still kept but is
        // neither shown nor checked on send.
        if (commentType == CommentType.REPLY_TO_COMMENT) {
            ExpandableText(
                text = replyText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            // Each star tap stores the new rating, marks it PROVIDED and sends the current text
            // together with the new rating, so the caller always gets a complete pair.
            Rating(ratingValue.intValue, ratingState.value) {
                ratingValue.intValue = it
                ratingState.value = if (it > 0) RatingState.PROVIDED else RatingState.ERROR
                onValuesChanged(
                    commentValue.value.text,
                    ratingValue.intValue
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Shown only after a failed send while no star is chosen. Picking a star or typing any
            // text changes the state and hides it.
            if (
                ratingState.value == RatingState.ERROR
                &&
                ratingValue.intValue < 1
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.please_do_not_leave_rating_empty),
                    style = MainTheme.typography.faTag.copy(
                        color = MainTheme.colors.error,
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Rtl
                    )
                )
            }
            // The height comes from bottomPaddingAnim, so this gap eases in and out along with the
            // error line above.
            Spacer(modifier = Modifier.height(bottomPaddingAnim))
        }

        // The border turns to the error color only while ERROR is set and the text is blank. Every
        // edit resets the state to NOT_PROVIDED, so typing clears both error messages and the star
        // border, even if the rating is still missing, until the next send tap. Each edit also
        // sends the new text with the current rating.
        TextField(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .defaultMinSize(minHeight = 160.dp)
                .fillMaxWidth()
                .border(
                    border = BorderStroke(
                        1.dp,
                        if (
                            ratingState.value == RatingState.ERROR
                            &&
                            commentValue.value.text.isBlank()
                        )
                            MainTheme.colors.error
                        else MainTheme.colors.border
                    ),
                    shape = MainTheme.shapes.round10
                )
                .focusRequester(itemFocusRequester),
            value = commentValue.value,
            onValueChange = {
                ratingState.value = RatingState.NOT_PROVIDED
                commentValue.value = it
                onValuesChanged(commentValue.value.text, ratingValue.intValue)
            },
            textStyle = MainTheme.typography.faBody.copy(textDirection = TextDirection.ContentOrRtl),
            placeholder = {
                Text(
                    modifier = Modifier.fillMaxSize(),
                    text = stringResource(
                        if (commentType == CommentType.REPLY_TO_COMMENT) R.string.write_your_reply
                        else R.string.write_your_comment
                    ),
                    style = MainTheme.typography.faPlaceholder
                        .copy(textDirection = TextDirection.ContentOrRtl)
                )
            },
            shape = MainTheme.shapes.round10,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = MainTheme.colors.whiteFlexible,
                cursorColor = MainTheme.colors.grey2,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
        )

        // The empty-text message uses the same condition as the field border, so the two appear
        // and disappear together.
        if (
            ratingState.value == RatingState.ERROR
            &&
            commentValue.value.text.isBlank()
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(
                    if (commentType == CommentType.REPLY_TO_COMMENT)
                        R.string.please_do_not_leave_reply_empty
                    else R.string.please_do_not_leave_comment_empty
                ),
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.error,
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Rtl
                )
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Stateless star row: it draws whatever rating it is given and reports tapped indexes through
 * onValuesChanged without changing anything itself. The caller must feed the new value back for
 * the stars to move.
 */
@Composable
private fun Rating(
    rating: Int,
    ratingState: RatingState,
    onValuesChanged: (rating: Int) -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The error border is added through iif under the same condition the parent uses for its
        // rating message: ERROR and rating below 1.
        Column(
            modifier = Modifier
                .iif(
                    ratingState == RatingState.ERROR
                            &&
                            rating < 1
                ) {
                    Modifier.border(
                        BorderStroke(1.dp, MainTheme.colors.error),
                        MainTheme.shapes.round10
                    )
                }
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Star i counts as selected when i <= rating. With rating 3, stars 1 to 3 keep the
                // drawable's own colors and stars 4 and 5 are tinted with disable. Rating 0
                // selects none, and any value above 5 selects all.
                for (i in 1..5) {
                    val isSelected = i <= rating && rating > 0
                    // Each star reports its own 1-based index, so tapping the third star sends 3
                    // whatever the current rating is.
                    val clickModifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(36.dp)
                        .clickableNoRipple(onClick = {
                            onValuesChanged(i)
                        })
                    Image(
                        painter = painterResource(id = R.drawable.ic_star_36dp),
                        contentDescription = null,
                        modifier = clickModifier,
                        colorFilter = if (isSelected) null
                        else ColorFilter.tint(
                            MainTheme.colors.disable
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The label follows the same rating value as the stars.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                ,
                text = when (rating) {
                    // Values 1 to 5 map to word labels. Zero, negative or larger values fall
                    // through to the rate prompt.
                    1 -> stringResource(R.string.bad)
                    2 -> stringResource(R.string.average)
                    3 -> stringResource(R.string.good)
                    4 -> stringResource(R.string.very_good)
                    5 -> stringResource(R.string.excellent)
                    else -> stringResource(R.string.rate)
                },
                style = MainTheme.typography.faBody.copy(
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
        }
    }
}

/**
 * Clips text to collapsedMaxLines and offers a toggle that raises the limit to expandedMaxLines.
 * Even when expanded, text longer than expandedMaxLines stays clipped.
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    collapsedMaxLines: Int = 4,
    expandedMaxLines: Int = 8
) {
    // Neither state is keyed on text, so the expanded and overflow flags carry over if a different
    // text is passed in.
    val expanded = remember { mutableStateOf(false) }
    val isOverflown = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        // lineCount is capped by maxLines, so while collapsed it reaches at most
        // collapsedMaxLines, and the >= check is what detects longer text. Once expanded, a
        // six-line text reports 6, which is still at least 4, so the toggle stays visible for
        // collapsing again. animateContentSize eases the height change over 300ms.
        Text(
            text = text,
            maxLines = if (expanded.value) expandedMaxLines else collapsedMaxLines,
            onTextLayout = {
                isOverflown.value = it.lineCount >= collapsedMaxLines
            },
            modifier = Modifier
                .animateContentSize(animationSpec = tween(300))
                .fillMaxWidth()
            ,
            style = MainTheme.typography.faSubtitle2.copy(
                textDirection = TextDirection.ContentOrRtl,
                textAlign = TextAlign.Justify
            )
        )
        // Tapping the row flips expanded, which changes maxLines above and triggers a new layout.
        if (isOverflown.value) {
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier
                    .clickableNoRipple(onClick = {
                        expanded.value = !expanded.value
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_left_black_24dp),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(MainTheme.colors.systemColorBlue)
                )
                // The label shows see_less while expanded and see_more while collapsed.
                Text(
                    text = stringResource(
                        if (expanded.value) R.string.see_less else R.string.see_more
                    ),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
            }
        }
    }
}
