/*
 * Renders a tip as a coloured row that holds its transcript text and, when the tip has an audio
 * item, a speaker button that plays it. TipText picks background and icon colours from the tip's
 * background and passes the transcript, audio and icon colour to TipTextAudio. TipTextAudio passes
 * the text, styling, direction and hint links to SentenceWithFixGap and puts TipAudio in its
 * content slot. TipAudio subscribes to the shared media controller for its item, copies each
 * player update into local state, and that state decides whether the Lottie speaker icon animates.
 */
package valsalio.amooz.feature_tips.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common_domain.model.TextDirectionType
import valsalio.amooz.feature_shared.component.sentence.ui.SentenceWithFixGap
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.mapper.toClickableOffsets
import valsalio.amooz.feature_shared.model.VoicePlayerState
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_tips.mapper.toStyleableTextInputMode
import valsalio.amooz.feature_tips.mapper.toVoicePlayerState
import valsalio.amooz.feature_tips.model.TipModel
import valsalio.amooz.feature_tips.model.TranscriptModel

@Composable
fun TipText(
    model: TipModel?
) {
    val colors = decideTipColors(model?.background)
    // The background is set before the padding, so the coloured area also covers the 16dp margins
    // on every side.
    Row(
        modifier = Modifier
            .background(
                colors.bg
            )
            .padding(horizontal = 16.dp)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null tip passes null transcript and audio, which end up as empty text and no speaker
        // button.
        TipTextAudio(model?.transcript, model?.audio, colors.icon)
    }
}

@Composable
fun RowScope.TipTextAudio(
    model: TranscriptModel?,
    audio: PlayItem?,
    iconColor: Color
) {
    // weight(1f) gives the text all the row width left over.
    SentenceWithFixGap(
        text = model?.content.orEmpty(),
        modifier = Modifier
            .weight(1f)
            .iif(true) {
                align(Alignment.CenterVertically)
            }
            .fillMaxWidth()
            .align(Alignment.Top)
            .testTag("TIP_TEXT_TAG"),
        true,
        textStyles = model?.styling.toStyleableTextInputMode(),
        // Text direction follows the styling only when every span agrees on it
        style = TextStyle(
            textDirection = when {
                // all() is true on an empty list, so an empty styling list gives Ltr here. A null
                // list fails both checks and falls through to Content, as does a list that mixes
                // directions.
                model?.styling?.all { it.attributes.direction == TextDirectionType.LTR } == true -> TextDirection.Ltr
                model?.styling?.all { it.attributes.direction == TextDirectionType.RTL } == true -> TextDirection.Rtl
                else -> TextDirection.Content
            }
        ),
        linkData = model?.hints.toClickableOffsets(),
        content = if (audio != null) {
            {
                // The slot lambda is built only for a non-null item. Without audio, content is
                // null and no button is composed.
                TipAudio(audio, iconColor)
            }
        } else null
    )
}

@Composable
private fun BoxScope.TipAudio(
    audio: PlayItem,
    iconColor: Color
) {
    val mediaController = LocalMediaControllerInfo.current
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.speak))
    // Keyed on the item, so switching to another audio item starts again from a default state
    // instead of keeping the old item's playing flag.
    var voicePlayerState by remember(audio) {
        mutableStateOf(VoicePlayerState())
    }
    // Keyed on the controller and audio item, so the listener moves to the new item when either
    // changes and is removed when this leaves composition.
    DisposableEffect(mediaController, audio) {
        // With no controller in the composition, no listener is added and taps do nothing. Each
        // update the controller reports for this item is mapped into voicePlayerState, which
        // recomposes the icon.
        mediaController?.addListener(audio) {
            voicePlayerState = it.toVoicePlayerState()
        }
        onDispose {
            mediaController?.removeListeners(audio)
        }
    }
    // Tapping never pauses: any current playback is stopped and this item is then played, so a tap
    // during its own playback starts it again.
    IconButton(
        onClick = {
            if (mediaController?.isPlaying == true) {
                mediaController.stop()
            }
            mediaController?.playAudio(audio)
        },
        modifier = Modifier
            .size(48.dp)
            .testTag("TEXT_WITH_SUB_TEXT_TTS")
            .align(Alignment.Center)
    ) {
        // The "**" key path recolours every layer with iconColor. While playing, the clip spans
        // the whole animation and loops forever; otherwise the clip is pinned at progress 1f, so
        // the icon rests on its last frame.
        LottieAnimation(
            composition = composition,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(24.dp),
            dynamicProperties = rememberLottieDynamicProperties(
                rememberLottieDynamicProperty(
                    LottieProperty.COLOR,
                    iconColor.toArgb(),
                    "**"
                )
            ),
            isPlaying = true,
            clipSpec = if (voicePlayerState.isPlaying) {
                LottieClipSpec.Progress(0f, 1f)
            } else {
                LottieClipSpec.Progress(1f)
            },
            iterations = LottieConstants.IterateForever
        )
    }
    Spacer(modifier = Modifier.width(8.dp))
}
