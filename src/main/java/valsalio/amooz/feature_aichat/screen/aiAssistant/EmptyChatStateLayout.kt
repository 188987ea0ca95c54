/*
 * Builds the body of a constraint layout for an AI chat with no messages. A scrollable column of
 * selected sentences is anchored so that it overlaps the top of a bottom-pinned column, which
 * holds an animation, a greeting and optional starter rows. Each time it runs, it records that
 * content exists, tags the composition source, resets the scope and re-creates references before
 * placing children. After composition, a side effect takes a snapshot of the scope's constraint
 * container. The first snapshot fills both start and end, and later snapshots go into the channel.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.channels.Channel
import valsalio.amooz.common.R
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.navigation.navType.SelectedSentenceModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.feature_aichat.component.ContentAskFromAI

private class EmptyChatStateLayout(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val aiAssistantModel: AiAssistantModel?,
    private val selectedSentences: List<SelectedSentenceModel>?,
    private val name: String,
    private val onClickSuggestedText: (String) -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Setting contentTracker to Unit during composition records that this body has run, so a
        // reader that held null sees the change.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content, so a source that already has another value
        // is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs discards the references and constraints from the previous
        // pass, so each recomposition builds its constraints afresh.
        scope.reset()
        // A null or empty starter list gives null, which hides the whole suggestions block.
        // Otherwise the starters are grouped in pairs: five starters give rows of 2, 2 and 1.
        val suggestedStarters = aiAssistantModel?.starter?.takeIf { it.isNotEmpty() }?.chunked(2)
        val (content, control) = scope.createRefs()
        with(scope) {
            // The content column has square top corners and 10dp rounded bottom corners. It is
            // constrained only by its bottom, so it sits directly above the control column.
            Column(
                Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 10.dp,
                            bottomStart = 10.dp
                        )
                    )
                    .constrainAs(content) {
                        // With a -16dp margin, the content's bottom sits 16dp below the control's
                        // top, so the two columns overlap by that much.
                        bottom.linkTo(control.top, margin = -16.dp)
                    }
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The spacer adds 16dp above the sentences. When selectedSentences is null, the
                // column holds only this spacer.
                Spacer(modifier = Modifier.height(16.dp))
                selectedSentences?.let {
                    ContentAskFromAI(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MainTheme.shapes.round10)
                            .background(
                                color = MainTheme.colors.disable_0d7,
                                shape = MainTheme.shapes.round10
                            ),
                        sentencesToDisplay = it
                    )
                }
            }
            Column(
                Modifier
                    .constrainAs(control) {
                        // Pinning only the bottom keeps the control column at the base of the
                        // parent, and the content column is placed relative to it through its own
                        // constraint.
                        bottom.linkTo(parent.bottom)
                    }
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // The composition loads from the raw resource without blocking. Until it is ready
                // the value is null, and the 72dp animation area stays blank.
                val siriComposition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(
                        R.raw.lottie_file_siri
                    )
                )
                LottieAnimation(
                    composition = siriComposition,
                    modifier = Modifier.size(72.dp),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.FillBounds,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The user's name fills the placeholder in the greeting string. ContentOrRtl takes
                // the direction from the text itself and falls back to right-to-left.
                DualFontStyleText(
                    text = stringResource(R.string.hello_how_can_i_help, name),
                    modifier = Modifier,
                    faStyle = MainTheme.typography.faSubtitle1,
                    enStyle = MainTheme.typography.enSubtitle1,
                    style = LocalTextStyle.current
                        .copy(textDirection = TextDirection.ContentOrRtl)
                )

                suggestedStarters?.let { starters ->
                    Spacer(modifier = Modifier.height(48.dp))
                    Text(
                        text = stringResource(R.string.suggested_starters),
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.ContentOrRtl)
                    )
                    
                    // Display suggested starters in rows
                    for (rowStarters in starters) {
                        // Each row gets one chunk of at most two starters, along with the count 2
                        // and the click callback.
                        RtlRow(modifier = Modifier.fillMaxWidth()) {
                            suggestedStarterRow(rowStarters, 2, onClickSuggestedText)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        // Publish the current constraint set after composition
        SideEffect {
            // Cloning the container captures the constraints as they stand after this composition,
            // so a later reset of the scope cannot change a snapshot that has already been
            // published.
            val snapshot = RawConstraintSet(scope.containerObject.clone())
            // While either start or end is unset, both receive this same snapshot instead of
            // sending it. Once both are set, every new snapshot goes to the channel.
            if (start.value == null || end.value == null) {
                start.value = snapshot
                end.value = start.value
            } else {
                // trySend does not suspend, so it can run inside SideEffect. If the channel cannot
                // take the value, the snapshot is dropped and no error is raised.
                channel.trySend(snapshot)
            }
        }
    }
}
