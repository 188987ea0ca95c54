/*
 * Renders chat-message bubbles for the AI chat screen through two overloads. The first picks one
 * of three views from the incoming message's type: an error bubble with a retry action, a looping
 * Lottie loading animation, or a Markdown bubble that plays the message's audio through the shared
 * media controller when tapped. User messages sit at the end of the row in a right-pointing
 * primaryMinimum bubble, and all other types sit at the start in a left-pointing accent3 bubble.
 * The second overload draws a user-side bubble only while uploading or recording, holding a
 * recoloured loading animation and optional text.
 */
package valsalio.amooz.feature_aichat.component

import androidx.annotation.RawRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import valsalio.amooz.common.component.ResizeWidthColumn
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.chatBubble
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageTypeModel
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared_domain.PlayItem

@Composable
internal fun AiQuestionBubble(
    modifier: Modifier = Modifier,
    item: AiIncomingMessageModel,
    @RawRes loadingRes: Int = valsalio.amooz.common.R.raw.lottie_file_siri,
    retry: () -> Unit
) {
    // Only the first content entry supplies text. If that entry has no text, the bubble shows an
    // empty string even when a later entry does have text.
    val text: String? = item.content.firstOrNull()?.text
    // Audio is searched across all entries, and the first one with non-null audio is taken. If no
    // entry has audio, tapping the bubble does nothing.
    val audioUrl = item.content.firstOrNull() { it.audio != null }?.audio
    val isLoading: Boolean = item.type == AiIncomingMessageTypeModel.loading
    val isUser: Boolean = item.type == AiIncomingMessageTypeModel.user
    val isError = item.type == AiIncomingMessageTypeModel.error
    // This value comes from a composition local and may be null. When it is null, the safe calls
    // below skip playback entirely.
    val mediaController = LocalMediaControllerInfo.current

    // Error messages skip the row, so the retry bubble gets neither the type-based alignment nor
    // the loading branch.
    if (isError)
        ChatBubbleError(modifier = Modifier, onRetryClick = retry)
    else
        Row(
            modifier = modifier,
            horizontalArrangement = when {
                // Every type other than user is laid out from the start edge, including loading
                // and plain AI messages.
                isUser.not() -> Arrangement.Start
                else -> Arrangement.End
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {

            if (isLoading.not())
                ResizeWidthColumn(
                    modifier = Modifier
                        .wrapContentWidth()
                        .defaultMinSize(minHeight = 40.dp)
                        .align(Alignment.Bottom)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                audioUrl?.also {
                                    // Stop is issued only when something is already playing. After
                                    // that, this message's audio is started in either case.
                                    if (mediaController?.isPlaying == true) {
                                        mediaController.stop()
                                    }
                                    mediaController?.playAudio(PlayItem(it))
                                }
                            },
                        )
                        .chatBubble(
                            position = when {
                                isUser -> BubbleTalkPosition.RIGHT
                                else -> BubbleTalkPosition.LEFT
                            },
                            backGroundColor = if (!isUser) MainTheme.colors.accent3 else MainTheme.colors.primaryMinimum,
                            borderColor = if (!isUser) MainTheme.colors.accent3 else MainTheme.colors.primaryMinimum,
                            0.dp,
                        ),
                    sameWidth = false
                ) {
                    Ltr {

                        // A null text becomes an empty string, so the bubble still renders at its
                        // 40dp minimum height with no visible content.
                        Markdown(
                            modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp),
                            text = text ?: "",
                        )
                    }
                }
            else {
                // The composition is loaded from the raw resource passed in as loadingRes. The
                // 48dp animation then repeats endlessly for as long as the item keeps the loading
                // type.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(
                        loadingRes
                    )
                )
                LottieAnimation(
                    modifier = Modifier
                        .size(48.dp),
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.FillBounds
                )
            }

        }
}

@Composable
internal fun AiQuestionBubble(
    modifier: Modifier = Modifier,
    mainText: String? = null,
    isUploading: Boolean = false,
    isRecording: Boolean = false,
    @RawRes loadingRes: Int = valsalio.amooz.common.R.raw.gif_rounded_button_loading,
) {
    // When neither flag is set, nothing is emitted. Recording without uploading still draws the
    // bubble, but it stays empty because all inner content is gated on isUploading.
    if (!isRecording && !isUploading)
        return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This bubble is always right-pointing and uses primaryMinimum, matching the user styling
        // of the other overload.
        ResizeWidthColumn(
            modifier = Modifier
                .defaultMinSize(minHeight = 40.dp)
                .wrapContentWidth()
                .align(Alignment.Bottom)
                .chatBubble(
                    position = BubbleTalkPosition.RIGHT,
                    backGroundColor = MainTheme.colors.primaryMinimum,
                    borderColor = MainTheme.colors.primaryMinimum,
                    0.dp,
                ),
            sameWidth = false
        ) {
            if (isUploading) {
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(
                        loadingRes
                    )
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The animation is fixed at 24 by 33dp with 8dp padding and is pinned to the
                    // top of the inner row. Because of this, it stays in place when the text
                    // beside it wraps onto several lines.
                    LottieAnimation(
                        modifier = Modifier
                            .padding(8.dp)
                            .height(24.dp)
                            .width(33.dp)
                            .align(Alignment.Top),
                        composition = composition,
                        iterations = LottieConstants.IterateForever,
                        dynamicProperties = rememberLottieDynamicProperties(
                            rememberLottieDynamicProperty(
                                property = LottieProperty.COLOR,
                                value = MainTheme.colors.grey3.toArgb(),
                                keyPath = arrayOf("**"), // target specific layer or all
                            )
                        ),
                    )
                    // Text appears only when uploading and recording are both true, and it is
                    // placed after the animation in the same row. A null mainText renders as an
                    // empty string.
                    if (isRecording) Ltr {
                        Markdown(
                            modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp),
                            text = mainText ?: "",
                        )
                    }
                }
            }
        }

    }
}
