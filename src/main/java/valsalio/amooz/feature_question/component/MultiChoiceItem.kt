/*
 * Renders one answer choice inside a Box. In column layout it stacks the choice's cropped image
 * above its text. Otherwise it shows only the text, centered, or a Lottie animation when the text
 * is null or empty.
 */
package valsalio.amooz.feature_question.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SingleSelectLottieAnimation
import valsalio.amooz.common.component.SingleSelectText
import valsalio.amooz.feature_question.model.QuestionChoiceModel

/**
 * The BoxScope receiver lets the non-column branch center its single child with Modifier.align.
 */
@Composable
fun BoxScope.MultiChoiceItem(
    option: QuestionChoiceModel,
    columnLayout: Boolean,
    animate: Boolean
) {
    if (columnLayout) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // option.image is drawn only in column layout; Crop fills the full width and trims
            // edges that don't fit.
            ImageLoader(
                modifier = Modifier.fillMaxWidth(),
                model = option.image,
                contentScale = ContentScale.Crop,
            )
            // orEmpty turns null text into an empty string, so a choice without text still gets a
            // text slot here rather than the animation.
            SingleSelectText(text = option.text.orEmpty(), modifier = Modifier.fillMaxHeight().padding(8.dp))
        }
    } else {
        // Without text the choice is shown as an animation
        if (option.text.isNullOrEmpty()) {
            // animate is used only in this branch, where it sets whether the animation plays.
            SingleSelectLottieAnimation(modifier = Modifier.align(Alignment.Center), isPlaying = animate)
        } else {
            // Reached only when option.text is neither null nor empty.
            SingleSelectText(text = option.text, modifier = Modifier.align(Alignment.Center).padding(8.dp))
        }
    }
}
