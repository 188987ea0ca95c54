package valsalio.amooz.common.component

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R

/** A size given as a share of the available width or as a fixed length. */
sealed class PercentageOrDp {
    data class Percentage(val value: Float) : PercentageOrDp()
    data class Fixed(val value: Dp) : PercentageOrDp()
}

class ValsalioAmoozLoadingStyle internal constructor(val size: PercentageOrDp)

object ValsalioAmoozLoadingDefaults {
    fun style(size: PercentageOrDp = PercentageOrDp.Percentage(0.3f)) = ValsalioAmoozLoadingStyle(size)

    /** The looping animations the loading can play. */
    enum class Animation(@RawRes val rawRes: Int) {
        Refresh(R.raw.lottie_loading),
    }
}

/** The app's looping loading animation, centered, as large as [style] says. */
@Composable
fun ValsalioAmoozLoading(
    style: ValsalioAmoozLoadingStyle = ValsalioAmoozLoadingDefaults.style(),
    animation: ValsalioAmoozLoadingDefaults.Animation = ValsalioAmoozLoadingDefaults.Animation.Refresh,
    modifier: Modifier = Modifier,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation.rawRes))
    BoxWithConstraints(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        val size = when (val s = style.size) {
            is PercentageOrDp.Percentage -> maxWidth * s.value
            is PercentageOrDp.Fixed -> s.value
        }
        LottieAnimation(composition, modifier = Modifier.size(size), iterations = LottieConstants.IterateForever)
    }
}
