/*
 * Renders a two-column matching exercise in Jetpack Compose, with one row per index and a card for
 * the left and right items at that index. A remembered ColumnMatchState holds both item lists and
 * their per-item states, and every card click is sent back to it through onItemSelected. Each card
 * picks its border and text colors from its item's state, cross-fading between them over 300 ms.
 * In voice mode the left cards show a speaker icon and a Lottie wave in place of text.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel

/**
 * Builds the state once for this call site, because remember has no keys; later changes to model
 * or to the callbacks are not picked up unless the composable leaves and re-enters composition.
 */
@Composable
fun rememberColumnMatchState(
    model:List<ColumnMatchModel>,
    enabled:Boolean = true,
    onPlayAudio:(data:String)->Unit = {},
    onMatchSelected:(Boolean)->Boolean,
    onAllItemsSelected:(correctAnswerCount:Int)->Unit
):ColumnMatchState{
    return remember { ColumnMatchState(model,enabled,onPlayAudio,onMatchSelected,onAllItemsSelected) }
}


@Composable
fun ColumnMatch(
    modifier: Modifier = Modifier,
    state:ColumnMatchState,
    isEnabled: Boolean = false,
    voiceAnimationPlayback:Boolean = false,
    properties: ColumnMatchProperties = ColumnMatchProperties(
        animationRes = R.raw.gif_audio_wave_dark,
        itemColor = MainTheme.colors.grey1,
        selectedItemColor = MainTheme.colors.systemColorBlue,
        correctItemColor = MainTheme.colors.success,
        wrongItemColor = MainTheme.colors.error,
        disableItemColor = MainTheme.colors.grey3
    ),
    playingAudio: String? = null
) {
    // This runs on every composition of ColumnMatch, so isEnabled (default false) decides which of
    // enable() or disable() is called, whatever enabled value the state was created with.
    if (isEnabled) state.enable() else state.disable()
    // The scope is tied to this composable, so a selection started from a click is cancelled if
    // ColumnMatch leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier.testTag("COLUMN_MATCH_ITEMS"),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Pairing is by index, so rightColumnList must have at least as many items as
        // leftColumnList, or the right lookup throws; any extra right items are never shown.
        state.leftColumnList.forEachIndexed { index, _ ->
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val leftItem = state.leftColumnList[index]
                val rightItem =  state.rightColumnList[index]
                // The left item animates only while its audio plays and no right item is selected yet
                val isPlayingItem = leftItem.audio == playingAudio && leftItem.state.value == ColumnMatchItemState.SELECTED
                        && state.rightColumnList.all { it.state.value != ColumnMatchItemState.SELECTED }
                ColumnMatchItem(
                    item = leftItem,
                    voiceAnimationPlayback = voiceAnimationPlayback,
                    isPlayingItem = isPlayingItem, enabled = isEnabled, properties = properties, onItemClick = {
                        coroutineScope.launch {
                            // The arguments are the clicked item, then its own column, then the
                            // opposite column, so a single method handles clicks from either side.
                            state.onItemSelected(
                                leftItem, state.leftColumnList, state.rightColumnList
                            )
                        }
                    }
                )
                Spacer(Modifier.width(16.dp))
                // The right card always gets voice mode off and the default isPlayingItem of
                // false, so it shows its phrase text and never the wave.
                ColumnMatchItem(item = rightItem,
                voiceAnimationPlayback = false,
                enabled = isEnabled, properties = properties,
                onItemClick = {
                    coroutineScope.launch {
                        // The lists are passed in swapped order compared with the left click,
                        // which keeps the call symmetric with the left side.
                        state.onItemSelected(rightItem, state.rightColumnList,state.leftColumnList)
                    }
                })
            }
        }
    }
}

/**
 * Draws one clickable card whose look follows item.state. The RowScope receiver is needed for
 * Modifier.weight, and the Card overload that takes onClick requires the ExperimentalMaterialApi
 * opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RowScope.ColumnMatchItem(
    item: ColumnMatchItem,
    voiceAnimationPlayback:Boolean = false,
    isPlayingItem: Boolean = false,
    enabled: Boolean = false,
    properties: ColumnMatchProperties,
    onItemClick: (item: ColumnMatchItem) -> Unit = {}
) {

    // NONE and DISABLE both give a transparent border, so those two states differ only in text
    // color: itemColor for NONE and disableItemColor for DISABLE.
    val borderColor = animateColorAsState(
        targetValue = when (item.state.value) {
            ColumnMatchItemState.NONE -> Color.Transparent
            ColumnMatchItemState.WRONG -> properties.wrongItemColor
            ColumnMatchItemState.SELECTED -> properties.selectedItemColor
            ColumnMatchItemState.CORRECT -> properties.correctItemColor
            ColumnMatchItemState.DISABLE -> Color.Transparent
        },
        animationSpec = tween(300),
        label = ""
    )
    // Each state change animates over 300 ms. For example, SELECTED to CORRECT fades the text from
    // selectedItemColor to correctItemColor.
    val textColor = animateColorAsState(
        targetValue = when (item.state.value) {
            ColumnMatchItemState.NONE -> properties.itemColor
            ColumnMatchItemState.WRONG -> properties.wrongItemColor
            ColumnMatchItemState.SELECTED -> properties.selectedItemColor
            ColumnMatchItemState.CORRECT -> properties.correctItemColor
            ColumnMatchItemState.DISABLE -> properties.disableItemColor
        },
        animationSpec = tween(300),
        label = ""
    )
    // The composition is requested for every card, even when voice mode is off. It stays null
    // until loading finishes, so the wave shows nothing at first.
    val lottieComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(properties.animationRes),
    )
    // weight(1f) on both cards splits the row width evenly after the 16 dp spacer. A card takes
    // clicks only if the widget is enabled and the item is not in the DISABLE state.
    Card(
        modifier = Modifier.weight(1f).fillMaxHeight(),
        onClick = { onItemClick(item) },
        enabled = enabled && item.state.value != ColumnMatchItemState.DISABLE,
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        border = BorderStroke(width = 2.dp, color = borderColor.value)
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // In voice mode the phrase is not drawn. Outside voice mode, a card with a null phrase
            // stays empty but can still be clicked.
            if (voiceAnimationPlayback){
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Icon(painter = painterResource(R.drawable.ic_column_match_record_voice_over_black_24dp),
                        contentDescription = null, modifier = Modifier,
                        tint = textColor.value)
                    Spacer(modifier = Modifier.width(8.dp))
                    // The wave loops only while isPlayingItem is true. The "**" key path matches
                    // every layer, so the whole animation is recolored with the current text color
                    // and follows state changes.
                    LottieAnimation(composition = lottieComposition,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.height(24.dp),
                        isPlaying = isPlayingItem,
                        iterations = LottieConstants.IterateForever,
                        dynamicProperties = rememberLottieDynamicProperties(
                            rememberLottieDynamicProperty(property = LottieProperty.COLOR, value = textColor.value.toArgb(), keyPath = arrayOf("**"))
                        ))
                }
            }else if (item.phrase != null) {
                // ContentOrRtl takes the direction from the text itself and falls back to
                // right-to-left. Text is centered either way.
                DualFontStyleText(
                    text = item.phrase,
                    faStyle = MainTheme.typography.faParagraph.copy(color = textColor.value),
                    enStyle = MainTheme.typography.enParagraph.copy(color = textColor.value),
                    style = LocalTextStyle.current.copy(
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
            }
        }
    }
}

/**
 * Preview of four sample pairs with voice mode on and interaction off, so the left cards show the
 * wave and no card can be clicked.
 */
@Preview
@Composable
fun ColumnMatchStateSample() {
    var audio:String? = null
    val list = listOf<ColumnMatchModel>(ColumnMatchModel(
        mainPhrase = "Apple",
        matchPhrase = "sib",
        mainAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3",
        matchAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3"
    ), ColumnMatchModel(
        mainPhrase = "Home",
        matchPhrase = "khane",
        mainAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3",
        matchAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3"
    ), ColumnMatchModel(
        mainPhrase = "Water",
        matchPhrase = "ab",
        mainAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3",
        matchAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3"
    ), ColumnMatchModel(
        mainPhrase = "Congratulations",
        matchPhrase = "tabrik",
        mainAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/CONGRATULATIONS.mp3",
        matchAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3"
        )
    )
    // The match callback always returns true, and the all-selected callback does nothing. The
    // audio callback only writes to the local audio variable.
    val columnMatchState = remember {
        ColumnMatchState(list,true, onPlayItemAudio = {
            audio = it
        }, onMatchSelected = {
            true
        }, onAllItemsSelected = {

        })
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(
                MainTheme.colors.questionBackground
            )
            .padding(16.dp), contentAlignment = Alignment.TopStart
    ) {
        // isEnabled is false here, so the call at the top of ColumnMatch disables the state even
        // though it was built with enabled set to true.
        ColumnMatch(
            state = columnMatchState,
            voiceAnimationPlayback = true,
            isEnabled = false,
            playingAudio = audio
        )
    }
}
