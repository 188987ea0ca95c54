/*
 * Renders one AI chat message in Compose. The message-level AiChatBubble picks one of three
 * renderings from the message type: an error row with a retry button, a bare markdown block for
 * narrator messages, or a speech bubble for every other type. The bubble overload lays out an
 * avatar, a looping loading animation, a translate dropdown and markdown text. Tapping it plays
 * the message's audio through the controller from LocalMediaControllerInfo. Translation visibility
 * is local state inside each bubble, and all bubble text goes through this file's Markdown
 * wrapper, which applies the theme text style.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import valsalio.amooz.common.R
import valsalio.amooz.common.component.AppDropdownMenu
import valsalio.amooz.common.component.AppDropdownMenuData
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.ResizeWidthColumn
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.chatBubble
import com.halilibo.richtext.ui.BasicRichText as RichText
import com.halilibo.richtext.markdown.Markdown
import com.halilibo.richtext.ui.RichTextThemeProvider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.feature_aichat.model.AiCharacterModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageTypeModel
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * Maps a message model onto a rendering. mainText comes from the first content entry and
 * secondText from the second, so an empty content list gives null for both, and a one-entry list
 * offers no translation. isAi is true for every type except user, so loading, error and narrator
 * all count as AI here. A null character yields "" as the url, which Avatar treats as no avatar.
 */
@Composable
fun AiChatBubble(
    modifier: Modifier = Modifier,
    item: AiIncomingMessageModel,
    character: AiCharacterModel?,
    onRetryClick: () -> Unit,
    loadingRes: Int = R.raw.gif_rounded_button_loading,
) {
    val mainText = item.content.firstOrNull()?.text
    val secondText = item.content.getOrNull(1)?.text
    val isLoading = item.type == AiIncomingMessageTypeModel.loading
    val isAi = item.type != AiIncomingMessageTypeModel.user
    val imageUrl = character?.thumbnail ?: ""
    val isNotNarrator = item.type != AiIncomingMessageTypeModel.narrator
    val isError = item.type == AiIncomingMessageTypeModel.error
    // The last content entry that carries audio is the one played on tap
    val audio = item.content.lastOrNull { it.audio != null }?.audio
    // Order matters here: error is tested first because an error message is also not a narrator
    // and would otherwise fall into the bubble branch. Narrator messages skip the bubble, avatar,
    // audio and translation and show only the first entry's text.
    when {
        isError -> ChatBubbleError(onRetryClick = onRetryClick)
        isNotNarrator -> AiChatBubble(
            modifier = modifier,
            mainText = mainText,
            secondText = secondText,
            isLoading = isLoading,
            isAi = isAi,
            imageUrl = imageUrl,
            audio = audio,
            loadingRes = loadingRes
        )

        else -> Markdown(text = mainText ?: "")
    }
}

/**
 * Full-width row framed by a 1dp rounded border in the error color. It holds the retry button at
 * the start, the message text taking the remaining width through weight(1f), and an info icon at
 * the end.
 */
@Composable
fun ChatBubbleError(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    Row(
        modifier
            .fillMaxWidth()
            .border(1.dp, MainTheme.colors.error, RoundedCornerShape(8.dp)),
        Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this button calls onRetryClick; the row itself has no click handler.
        IconButton(onRetryClick, content = `ComposableSingletons$AiChatBubbleKt`.lambda_1)
        // TextDirection.Content takes the direction from the string's script, and TextAlign.Start
        // then aligns the text to that direction's start.
        DualFontStyleText(
            faStyle = MainTheme.typography.faTag,
            enStyle = MainTheme.typography.enTag,
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.an_error_occurred_try_again),
            style = MainTheme.typography.enTag.copy(
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Content
            )
        )
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
            tint = MainTheme.colors.error
        )
    }
}

/**
 * Draws one speech bubble from plain values, so previews can call it without a message model.
 * Avatar placement, tail side, arrangement and colors all follow isAi. isLoading hides the avatars
 * and shows the animation.
 */
@Composable
fun AiChatBubble(
    modifier: Modifier = Modifier,
    mainText: String?,
    secondText: String?,
    isLoading: Boolean,
    isAi: Boolean,
    imageUrl: String,
    audio: String? = null,
    loadingRes: Int = R.raw.gif_rounded_button_loading,
) {
    val mediaController = LocalMediaControllerInfo.current
    // The whole row is the tap target. A tap does nothing when audio is null, and the safe calls
    // drop it when no media controller is provided.
    Row(
        modifier = modifier.clickableNoRipple {
            audio?.let { file ->
                mediaController?.let { controller ->
                    if (controller.isPlaying) {
                        controller.stop()
                    }
                }
                mediaController?.playAudio(PlayItem(file))
            }
        },
        horizontalArrangement = if (isAi) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The AI avatar is placed before the bubble and the user avatar after it (see the check
        // below the bubble). With the Start or End arrangement, each avatar therefore sits on its
        // side's outer edge.
        if (isAi && !isLoading) {
            Avatar(imageUrl = imageUrl)
        }
        // Held with remember, not rememberSaveable, so the translation toggle resets when the
        // bubble leaves composition or the activity is recreated. The menu's visibility below
        // survives those cases.
        var isTranslateOn by remember { mutableStateOf(false) }
        val fillColor =
            if (isAi) MainTheme.colors.accent3 else MainTheme.colors.primaryMinimum
        val strokeColor =
            if (isAi) MainTheme.colors.accent3 else MainTheme.colors.primaryMinimum
        // isTranslateOn is also handed to ResizeWidthColumn, so flipping it recomposes the column
        // with the new flag. The bubble tail is on the left for AI messages and on the right for
        // user messages.
        ResizeWidthColumn(
            Modifier
                .wrapContentWidth()
                .align(Alignment.Bottom)
                .chatBubble(
                    if (isAi) BubbleTalkPosition.LEFT else BubbleTalkPosition.RIGHT,
                    backGroundColor = fillColor,
                    borderColor = strokeColor,
                    0.dp,
                ),
            isTranslateOn
        ) {
            // The translate menu appears only when the second entry has text; both null and ""
            // hide it.
            val showTranslateButton = !secondText.isNullOrEmpty()
            RtlRow(
                Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                if (isLoading) {
                    // composition.value stays null until the raw resource has loaded, and
                    // LottieAnimation is given that null in the meantime.
                    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(loadingRes))
                    // iterations of Int.MAX_VALUE keep it looping for as long as the message is in
                    // the loading state. The "**" key path matches every layer, so all layer
                    // colors are replaced with grey3.
                    LottieAnimation(
                        modifier = Modifier
                            .padding(8.dp)
                            .height(24.dp)
                            .width(33.dp)
                            .align(Alignment.Top),
                        composition = composition.value,
                        iterations = Int.MAX_VALUE,
                        dynamicProperties = rememberLottieDynamicProperties(
                            rememberLottieDynamicProperty(
                                property = LottieProperty.COLOR,
                                value = MainTheme.colors.grey3.toArgb(),
                                keyPath = arrayOf("**")
                            )
                        )
                    )
                }
                // The single menu item flips isTranslateOn. Its title is read from the current
                // state, so it names the action the next tap will take.
                if (showTranslateButton) {
                    var isMenuVisible by rememberSaveable { mutableStateOf(false) }
                    Ltr {
                        AppDropdownMenu(
                            modifier = Modifier
                                .align(Alignment.Top)
                                .padding(8.dp)
                                .size(24.dp),
                            menuVisible = isMenuVisible,
                            showMenu = { isMenuVisible = true },
                            onDismissMenu = { isMenuVisible = false },
                            list = listOf(
                                AppDropdownMenuData(
                                    title = stringResource(
                                        if (isTranslateOn) R.string.without_translation
                                        else R.string.translateText
                                    ),
                                    icon = painterResource(R.drawable.ic_translate),
                                    action = { isTranslateOn = !isTranslateOn }
                                )
                            )
                        )
                    }
                }
                // Null or blank text draws nothing, so a loading bubble shows only the animation.
                // The end padding drops to 0 next to the menu, because the menu already has 8dp
                // padding on every side.
                if (mainText != null && mainText.isNotBlank()) {
                    Ltr {
                        Markdown(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 8.dp,
                                    end = if (showTranslateButton) 0.dp else 16.dp,
                                    bottom = 8.dp
                                )
                                .align(Alignment.CenterVertically),
                            text = mainText
                        )
                    }
                }
            }
            // The toggle can only be switched on from the menu, which needs a non-empty
            // secondText, so the "" fallback just satisfies the type. The 1dp box is drawn between
            // the first row and the translation.
            if (isTranslateOn) {
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .width(1.dp)
                        .background(MainTheme.colors.border)
                )
                Markdown(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                    text = secondText ?: ""
                )
            }
        }
        if (!isAi && !isLoading) {
            Avatar(imageUrl = imageUrl)
        }
    }
}

/**
 * An empty string returns early, so neither the image nor its 8dp end padding takes space. Any
 * other value, null included, goes to ImageLoader as a 48x48 image, cropped and clipped to round5.
 */
@Composable
fun Avatar(imageUrl: String?) {
    if (imageUrl != null && imageUrl.isEmpty()) {
        return
    }
    ImageLoader(
        modifier = Modifier
            .padding(end = 8.dp)
            .height(48.dp)
            .width(48.dp)
            .clip(MainTheme.shapes.round5),
        model = imageUrl,
        contentScale = ContentScale.Crop
    )
}

/**
 * Wraps the markdown renderer in a theme whose text style is enTag in grey1 with 1.5 times enTag's
 * line height. For example, a 20sp line height becomes 30sp.
 */
@Composable
fun Markdown(modifier: Modifier = Modifier, text: String) {
    val defaultStyle = MainTheme.typography.enTag
        .copy(
            color = MainTheme.colors.grey1,
            lineHeight = MainTheme.typography.enTag.lineHeight * 1.5
        )
    val persianTextStyle = MainTheme.typography.faTag
        .copy(
            color = MainTheme.colors.grey1,
            lineHeight = MainTheme.typography.enTag.lineHeight * 1.5
        )
    // The served rich text takes one text style; the Persian style shares its line height.
    RichTextThemeProvider(textStyleProvider = { defaultStyle }) {
        RichText(
            modifier = modifier,
        ) {
            // The named content argument makes this call resolve to the imported library Markdown,
            // not to this same-named wrapper, so it does not recurse.
            Markdown(content = text)
        }
    }
}

/**
 * Shows the error row with a retry action that does nothing.
 */
@Preview
@Composable
fun ChatBubbleErrorPreview() {
    ChatBubbleError(onRetryClick = {})
}

/**
 * Stacks six bubbles: a user list mixing Persian and English items with nested lists and a
 * thematic break, then AI text with headings, emphasis, a link and inline code. Next comes a
 * one-line heading as user and then as AI, and finally the loading state for each side. Every
 * imageUrl is "", so no avatars appear.
 */
@Preview
@Composable
fun AiChatBubblePreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .scrollable(rememberScrollState(), Orientation.Vertical),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AiChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isAi = false,
            isLoading = false,
            mainText = """
            1. اول فارسی
            2. Another item
                * Unordered sub-list.
            3. And another item.
                You can have properly indented paragraphs within list items. Notice the blank line above, and the leading spaces (at least one, but we'll use three here to also align the raw Markdown).

            4. شروع فارسی
                * ساب لیست فارسی.
            ---
            """.trimIndent() + "\n",
            secondText = "ein ham masalan tarjome ast",
            imageUrl = ""
        )
        Spacer(modifier = Modifier.height(16.dp))
        AiChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isAi = true,
            isLoading = false,
            mainText = """
            # Demo

            # تست فونت فارسی از اویدا

            Emphasis, aka italics, with *asterisks* and *ستاره* or _underscores_. Strong emphasis, aka bold, with **asterisks** or __underscores__. Combined emphasis with **asterisks and _underscores_**. 
            [Links with two blocks, text in square-brackets, destination is in parentheses.](https://www.example.com). 
            Inline `code` has `back-ticks around` it.
            """.trimIndent(),
            secondText = "ein ham masalan tarjome ast",
            imageUrl = ""
        )

        Spacer(modifier = Modifier.height(16.dp))
        AiChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isAi = false,
            isLoading = false,
            mainText = "# Demo",
            secondText = "ein ham masalan tarjome ast",
            imageUrl = ""
        )
        Spacer(modifier = Modifier.height(16.dp))
        AiChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isAi = true,
            isLoading = false,
            mainText = "# Demo",
            secondText = "ein ham masalan tarjome ast",
            imageUrl = ""
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The two loading bubbles pass null texts, so they show neither the menu nor text, only
        // the animation. The first has isAi false and sits at the end; the second has isAi true
        // and sits at the start.
        AiChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isAi = false,
            isLoading = true,
            mainText = null,
            secondText = null,
            imageUrl = ""
        )
        Spacer(modifier = Modifier.height(16.dp))
        AiChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isAi = true,
            isLoading = true,
            mainText = null,
            secondText = null,
            imageUrl = ""
        )
    }
}
