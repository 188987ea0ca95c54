/*
 * Renders a two-column matching exercise in which each row shows a left card and a right card,
 * taken from separately shuffled (or unshuffled) copies of the same model list. The left card
 * shows an audio icon with a waveform animation or the main phrase, and the right card shows the
 * match phrase. Tapping one card on each side fills two selection states, and an effect keyed on
 * them judges the pair. It colors both cards correct or wrong for stateDelay milliseconds, marks
 * correct items disabled and reports the wrong-choice count once every item is disabled.
 * getButtonColor turns the per-side selected, correct and wrong states into one color per card,
 * and the preview feeds four sample words with voice playback on.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

import androidx.annotation.RawRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel

/**
 * Holds all selection state itself and writes only the disable flag back into the model objects.
 * Both column lists hold the same instances, so disabling an item through one column also disables
 * it in the other. onAllItemsSelected is the only required callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnMatch(
    modifier: Modifier = Modifier,
    model: List<ColumnMatchModel>,
    shuffleItems: Boolean = true,
    disableItems: Boolean = false,
    stateDelay: Long = 300,
    wrongHoldState: Boolean = false,
    correctHoldState: Boolean = false,
    voiceAnimationPlayback: Boolean = false,
    @RawRes animationRes: Int = R.raw.gif_audio_wave_dark,
    itemColor: Color = MainTheme.colors.grey1,
    selectedItemColor: Color = MainTheme.colors.systemColorBlue,
    correctItemColor: Color = MainTheme.colors.success,
    wrongItemColor: Color = MainTheme.colors.error,
    disableItemColor: Color = MainTheme.colors.grey3,
    playingItem: ColumnMatchModel? = null,
    onLeftItemSelected: (item: ColumnMatchModel) -> Unit = {},
    onRightItemSelected: (item: ColumnMatchModel) -> Unit = {},
    onMatchSelected: ((leftItem: ColumnMatchModel, rightItem: ColumnMatchModel) -> Boolean)? = null,
    onAllItemsSelected: (wrongChoiceCount:Int) -> Unit
) {
    // The left and right columns are shuffled separately from the same model, so row i usually
    // pairs two unrelated items. Both lists are remembered per model and shuffleItems, so they are
    // rebuilt when either changes.
    var leftColumnList: List<ColumnMatchModel> by remember(model, shuffleItems) {
        mutableStateOf(if (shuffleItems) model.shuffled() else model)
    }
    var rightColumnList: List<ColumnMatchModel> by remember(model, shuffleItems) {
        mutableStateOf(if (shuffleItems) model.shuffled() else model)
    }


    // The current pick in the left column, or null when none. Changing it restarts the match
    // effect below.
    var leftSelectedItem by remember {
        mutableStateOf<ColumnMatchModel?>(null)
    }


    // Holds the left item of a correct pair while its result is showing. While it is non-null,
    // taps on the left column are ignored.
    var leftCorrectItem by remember {
        mutableStateOf<ColumnMatchModel?>(null)
    }


    // Holds the left item of a wrong pair while its result is showing, and blocks left taps the
    // same way leftCorrectItem does.
    var leftWrongItem by remember {
        mutableStateOf<ColumnMatchModel?>(null)
    }


    // The right column mirrors the three left-side states: the current pick, the correct item and
    // the wrong item.
    var rightSelectedItem by remember {
        mutableStateOf<ColumnMatchModel?>(null)
    }
    var rightCorrectItem by remember {
        mutableStateOf<ColumnMatchModel?>(null)
    }


    var rightWrongItem by remember {
        mutableStateOf<ColumnMatchModel?>(null)
    }

    // Counts every wrong pair, so picking the same wrong pair twice adds two. remember has no
    // keys, so the count is not reset when model changes.
    var wrongChoicesCount by remember {
        mutableStateOf(0)
    }

    // Loaded once per animationRes and shared by every left card's waveform.
    val result = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))


    // Runs on first composition and whenever either hold flag changes. Toggling a flag is
    // therefore the way to release held colors and clear both selections. It does not reset
    // wrongChoicesCount or re-enable disabled items.
    LaunchedEffect(key1 = wrongHoldState, key2 = correctHoldState) {
        leftCorrectItem = null
        rightCorrectItem = null
        leftWrongItem = null
        rightWrongItem = null
        leftSelectedItem = null
        rightSelectedItem = null
    }

    // Compose cancels and restarts this coroutine whenever either selection changes. Taps are
    // blocked while a result is showing, so the delay below normally runs to its end.
    LaunchedEffect(key1 = leftSelectedItem, key2 = rightSelectedItem) {
        // Both sides must be picked; until then the effect only returns.
        val selectedItem = leftSelectedItem ?: return@LaunchedEffect
        val matchItem = rightSelectedItem ?: return@LaunchedEffect
        //not allowed color change state on select disabled item(completed one)
        if (selectedItem.disable || matchItem.disable) return@LaunchedEffect

        // Without onMatchSelected a pair is correct only when the two picked models are equal by
        // ==. For example, picking the same model in both columns is correct, while any other pair
        // is wrong.
        val checkMatchResult = onMatchSelected?.invoke(selectedItem, matchItem) ?: (selectedItem == matchItem)
        val isWrongSelected = !checkMatchResult

        if (isWrongSelected) {
            wrongChoicesCount++
            leftWrongItem = selectedItem
            rightWrongItem = matchItem
            // The result colors stay for stateDelay milliseconds, 300 by default, before they are
            // cleared.
            delay(stateDelay)
            //holding state has been request so we need to keep state color.
            if (!wrongHoldState) {
                // Clearing both selections restarts the effect, which then stops at the null
                // checks above.
                leftWrongItem = null
                rightWrongItem = null
                leftSelectedItem = null
                rightSelectedItem = null
            }
        } else {
            leftCorrectItem = selectedItem
            // The flag lives on the model object, so the card stays disabled after the correct
            // colors clear and across recompositions.
            selectedItem.disable = true
            rightCorrectItem = matchItem
            matchItem.disable = true
            delay(stateDelay)

            //holding state has been request so we need to keep state color.
            if (!correctHoldState) {
                leftCorrectItem = null
                rightCorrectItem = null
                leftSelectedItem = null
                rightSelectedItem = null
            }
        }

        // Reached after the delay in both branches. After the last correct pair every item is
        // disabled, so the callback fires with the total wrong count. The restart that follows
        // returns early, so it does not fire again.
        val isAllItemsSelected = leftColumnList.all { it.disable }

        if (isAllItemsSelected) onAllItemsSelected(wrongChoicesCount)

    }

    Column(
        modifier = modifier.testTag("COLUMN_MATCH_ITEMS"),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // model is used only for its indices. The remembered column lists are rebuilt from
        // model, so they always have its size.
        model.forEachIndexed { index, columnMatchModel ->
            Row(modifier = Modifier.height(IntrinsicSize.Max), verticalAlignment = Alignment.CenterVertically) {
                // The row index picks from each remembered list separately, so the two cards in a
                // row are unrelated unless shuffling is off.
                val leftItem = leftColumnList[index]
                val rightItem = rightColumnList[index]


                // Taps are ignored while a result is showing or on a disabled item. Tapping the
                // selected card again unselects it without a callback. Any other tap replaces the
                // selection and calls onLeftItemSelected.
                Card(
                    onClick = {
                        //not allowed select state on selected one.
                        if (leftCorrectItem != null || leftWrongItem != null) return@Card
                        if (leftItem.disable) return@Card

                        if (leftSelectedItem == leftItem) leftSelectedItem = null
                        else {
                            leftSelectedItem = leftItem
                            onLeftItemSelected(leftItem)
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    enabled = !disableItems && leftItem.disable.not(),
                    shape = MainTheme.shapes.round10,
                    backgroundColor = MainTheme.colors.whiteFlexible,
                    border = if (leftItem == leftSelectedItem) BorderStroke(
                        2.dp, getButtonColor(
                            value = leftItem,
                            correctItemColor = correctItemColor,
                            wrongItemColor = wrongItemColor,
                            disableItemColor = disableItemColor,
                            selectedItemColor = selectedItemColor,
                            itemColor = itemColor,
                            correctItem = leftCorrectItem,
                            wrongItem = leftWrongItem,
                            selectedItem = leftSelectedItem
                        )
                    )
                    else null
                ) {
                    // One color drives the icon, the waveform and the text of this card.
                    val buttonColor =
                        getButtonColor(
                            value = leftItem,
                            correctItemColor = correctItemColor,
                            wrongItemColor = wrongItemColor,
                            disableItemColor = disableItemColor,
                            selectedItemColor = selectedItemColor,
                            itemColor = itemColor,
                            correctItem = leftCorrectItem,
                            wrongItem = leftWrongItem,
                            selectedItem = leftSelectedItem
                        )


                    Box(
                        modifier = Modifier.padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {


                        // With voice playback on, the left card shows the icon and waveform in
                        // place of mainPhrase, and mainPhrase is never shown.
                        if (voiceAnimationPlayback) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_column_match_record_voice_over_black_24dp),
                                    tint = buttonColor,
                                    contentDescription = null
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                LottieAnimation(
                                    composition = result.value,
                                    modifier = Modifier.height(24.dp),
                                    isPlaying = leftItem == playingItem && leftSelectedItem != null && rightSelectedItem == null,
                                    iterations = LottieConstants.IterateForever,
                                    contentScale = ContentScale.FillWidth,
                                    dynamicProperties = rememberLottieDynamicProperties(
                                        rememberLottieDynamicProperty(
                                            property = LottieProperty.COLOR,
                                            value = buttonColor.toArgb(),
                                            keyPath = arrayOf("**")
                                        )
                                    ),
                                )
                            }
                        } else if (leftItem.mainPhrase != null) {
                            Text(
                                text = leftItem.mainPhrase!!,
                                color = buttonColor,
                                style = MainTheme.typography.enParagraph.copy(
                                    textAlign = TextAlign.Center,
                                    textDirection = TextDirection.ContentOrRtl
                                ),
                            )
                        }
                    }

                }


                Spacer(modifier = Modifier.width(16.dp))


                // Mirrors the left card's tap rules, calling onRightItemSelected when a new right
                // item is picked.
                Card(
                    onClick = {
                        if (rightCorrectItem != null || rightWrongItem != null) return@Card

                        if (rightItem.disable) return@Card
                        if (rightSelectedItem == rightItem) rightSelectedItem = null
                        else {
                            rightSelectedItem = rightItem
                            onRightItemSelected(rightItem)
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    enabled = !disableItems && rightItem.disable.not(),
                    shape = MainTheme.shapes.round10,
                    backgroundColor = MainTheme.colors.whiteFlexible,
                    border =  if (rightItem == rightSelectedItem) BorderStroke(
                        2.dp, getButtonColor(
                            value = rightItem,
                            correctItemColor = correctItemColor,
                            wrongItemColor = wrongItemColor,
                            disableItemColor = disableItemColor,
                            selectedItemColor = selectedItemColor,
                            itemColor = itemColor,
                            correctItem = rightCorrectItem,
                            wrongItem = rightWrongItem,
                            selectedItem = rightSelectedItem
                        )
                    )
                    else null
                ) {
                    val buttonColor =
                        getButtonColor(
                            value = rightItem,
                            correctItemColor = correctItemColor,
                            wrongItemColor = wrongItemColor,
                            disableItemColor = disableItemColor,
                            selectedItemColor = selectedItemColor,
                            itemColor = itemColor,
                            correctItem = rightCorrectItem,
                            wrongItem = rightWrongItem,
                            selectedItem = rightSelectedItem
                        )
                    Box(contentAlignment = Alignment.Center) {


                        Text(
                            text = rightItem.matchPhrase.orEmpty(),
                            modifier = Modifier.padding(16.dp),
                            color = buttonColor,
                            style = MainTheme.typography.faBody.copy(
                                textAlign = TextAlign.Center,
                                textDirection = TextDirection.ContentOrRtl
                            )
                        )

                    }
                }
            }
        }
    }
}

/**
 * Picks a card color by precedence: correct, then wrong, then disabled, then selected, then the
 * default. For example, an item just matched already has disable set, but it still equals
 * correctItem, so it shows correctItemColor for stateDelay. Once correctItem is cleared it falls
 * through to disableItemColor. A null correctItem or wrongItem never equals a non-null value, so
 * those branches are skipped when no result is showing.
 */
private fun getButtonColor(
    value: ColumnMatchModel,
    correctItemColor: Color,
    wrongItemColor: Color,
    disableItemColor: Color,
    selectedItemColor: Color,
    itemColor: Color,
    correctItem: ColumnMatchModel?,
    wrongItem: ColumnMatchModel?,
    selectedItem: ColumnMatchModel?
): Color {
    return when (value) {
        correctItem -> correctItemColor
        wrongItem -> wrongItemColor
        else -> {
            when {
                // Disabled wins over selected, so a matched item never shows the selection color.
                value.disable -> disableItemColor
                value == selectedItem -> selectedItemColor
                else -> itemColor
            }
        }
    }
}

@Preview
@Composable
fun ColumnMatchSample() {
    // Four sample pairs for the preview. Each model carries both phrases and both audio fields.
    val list = listOf(
        ColumnMatchModel(
            mainPhrase = "Apple",
            matchPhrase = "sib",
            mainAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3",
            matchAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3"
        ),
        ColumnMatchModel(
            mainPhrase = "Home",
            matchPhrase = "khane",
            mainAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3",
            matchAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3"
        ),
        ColumnMatchModel(
            mainPhrase = "Water",
            matchPhrase = "ab",
            mainAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3",
            matchAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3"
        ),
        ColumnMatchModel(
            mainPhrase = "Congratulations",
            matchPhrase = "tabrik",
            mainAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/CONGRATULATIONS.mp3",
            matchAudio = "https://basicenglishspeaking.com/wp-content/uploads/2020/03/3000-words/APPLE.mp3"
        ),
    )


    var playingItem: ColumnMatchModel? = null


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MainTheme.colors.questionBackground)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The preview's match callback uses ==, which gives the same result as the default used
        // when onMatchSelected is null.
        ColumnMatch(
            model = list,
            playingItem = playingItem,
            onAllItemsSelected = {},
            onMatchSelected = { leftItem, rightItem -> leftItem == rightItem },
            onLeftItemSelected = {
                playingItem = it
            },
            voiceAnimationPlayback = true,
            )
    }

}
