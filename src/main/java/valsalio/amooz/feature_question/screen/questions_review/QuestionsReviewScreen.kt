/*
 * Shows a full-screen step with an animation, a title and a description centred on the screen, and
 * a continue button pinned to the bottom. The button and the system back gesture both call the
 * same onContinue callback, so the screen holds no state and leaves navigation to the caller. Each
 * time it composes, it also registers a shake handler with the ambient shake detector.
 */
package valsalio.amooz.feature_question.screen.questions_review

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme

/**
 * onContinue is the only way off this screen, and both the back handler and the button can call
 * it.
 */
@Composable
fun QuestionsReviewScreen(
    onContinue: () -> Unit,
) {
    // The registered lambda receives a function and calls it with a default ReportModel, so a
    // shake on this screen reports no screen-specific data.
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        it(ReportModel())
    }
    // Intercepts system back so that it advances the same way the button does, instead of reaching
    // other back handlers.
    BackHandler(onBack = onContinue)

    BaseScaffold(
        modifier = Modifier
            .background(color = MainTheme.colors.background)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .fillMaxSize(),
        ) { paddingValues ->
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.gif_review_mistakes))

            // The Box fills the scaffold and stacks its children inside the 16dp horizontal and
            // 24dp vertical padding: the Column is centred and the button is aligned to the bottom
            // edge. The sentry tag names this container in Sentry events.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MainTheme.colors.background)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .sentryTag("screen_questions_review"),
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.align(Alignment.Center),
                ) {
                    // The composition loads asynchronously from the raw resource, so nothing is
                    // drawn until it is ready, but the fixed 210dp size keeps the layout from
                    // shifting. The clip spec ends playback at frame 99 rather than the file's
                    // last frame.
                    LottieAnimation(
                        composition,
                        modifier = Modifier.size(210.dp),
                        clipSpec = LottieClipSpec.Frame(max = 99),
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // ContentOrRtl takes the direction from the text's first strong character and
                    // falls back to right-to-left when there is none.
                    Text(
                        text = stringResource(R.string.questions_review_title),
                        style =
                            MainTheme.typography.faSubtitle1.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrRtl,
                            ),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text =
                            stringResource(
                                R.string.questions_review_description,
                            ),
                        style =
                            MainTheme.typography.faPlaceholder.copy(
                                color = MainTheme.colors.grey3,
                                textDirection = TextDirection.ContentOrRtl,
                            ),
                    )
                }

            // Declared after the Column, so it draws on top of it if the centred content grows
            // down to the bottom.
            RoundedButton(
                modifier =
                Modifier.align(
                    Alignment.BottomCenter
                ),
                backgroundColor = MainTheme.colors.secondary,
                text = stringResource(valsalio.amooz.common.R.string.goOn),
                onClick = onContinue,
            )
        }
    }
}
