/*
 * Shows a full-screen waiting state for the first lesson: a vertically centred column with a
 * message, a looping Lottie animation and a second message. The animation is loaded from a raw
 * resource and draws inside a box whose size is fixed by width and aspect ratio.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
fun CourseLoading() {
    // The composition is parsed asynchronously and is null until ready; LottieAnimation draws
    // nothing meanwhile, but its box keeps the layout stable.
    val result by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.waiting_cloc))
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ){
        // Full width plus centred text alignment centres the message horizontally, so the column's
        // Start alignment has no visible effect.
        Text(
            text = stringResource(R.string.loading_first_lesson),
            modifier = Modifier.fillMaxWidth(),
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.grey2,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Height is width divided by 1.41. On a 360dp screen, 328dp of width after padding gives
        // about 233dp of height. Int.MAX_VALUE iterations make it loop for as long as it is shown.
        LottieAnimation(
            composition = result,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .aspectRatio(1.41f),
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.pleaseBePatient),
            modifier = Modifier.fillMaxWidth(),
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.grey2,
                textAlign = TextAlign.Center
            )
        )
    }

}
