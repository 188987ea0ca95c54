/*
 * Shows the screen that opens an exam. It plays a rocket animation and shows a title and a
 * description. A button starts the exam, and a tappable text below it defers the exam. Three
 * overloads build on each other. The no-argument one gets a Hilt view model. The second maps the
 * view model's onContinue and onExit methods to callbacks. The third is stateless UI that only
 * calls those callbacks, so it can be composed without a view model.
 */
package valsalio.amooz.feature_home.screen.openerExamStarter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

@Composable
fun OpenerExamStarterScreen() {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel: OpenerExamStarterViewModel = hiltViewModel()
    OpenerExamStarterScreen(viewModel = viewModel)
}

@Composable
fun OpenerExamStarterScreen(viewModel: OpenerExamStarterViewModel) {
    // Method references are passed so the UI layer below never holds the view model itself.
    OpenerExamStarterScreen(
        onContinue = viewModel::onContinue,
        onExit = viewModel::onExit
    )
}

@Composable
fun OpenerExamStarterScreen(
    onContinue: () -> Unit,
    onExit: () -> Unit,
) {
    // Reports the screen view under these two labels through the shared tracking composable.
    TrackScreenViewEvent("opener_exam_opening", "interface")
    // The composition is null until the raw resource has loaded, and LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.gif_rocket_large)
    )

    Column(
        Modifier
            .fillMaxSize()
            .background(MainTheme.colors.background)
            .padding(WindowInsets.navigationBars.asPaddingValues())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 1.5 and 1 split the leftover height 3:2. For example, 500 dp of free space gives
        // 300 dp above the animation block and 200 dp between it and the buttons, placing the
        // content above centre.
        Spacer(Modifier.weight(1.5f))

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(192.dp),
                clipSpec = LottieClipSpec.Frame(min = 19, max = 117)
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.opener_exam_title),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.opener_exam_description),
                style = MainTheme.typography.faPlaceholder.copy(
                    color = MainTheme.colors.grey3,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
        }

        Spacer(Modifier.weight(1f))

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RoundedButton(
                text = stringResource(R.string.start_exam),
                onClick = onContinue
            )
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .padding(12.dp)
                    .clickableNoRipple {
                        // Tapping gives no ripple feedback.
                        onExit()
                    },
                text = stringResource(R.string.later),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.systemColorBlue
                )
            )
        }
    }
}
