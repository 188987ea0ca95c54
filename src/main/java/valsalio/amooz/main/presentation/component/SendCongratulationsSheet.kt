/*
 * Renders the body of a bottom sheet showing a friend's avatar, an optional rank badge, a styled
 * name and summary line, a send-congratulations button and a return link. All displayed data comes
 * from the SendCongratulationsModel, and each user action is only forwarded to one of the three
 * callbacks. The composable keeps no state of its own beyond remembered interaction sources. A
 * screen view is reported under a fixed screen name and class before the layout is built.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.main.presentation.model.SendCongratulationsModel
import valsalio.amooz.ui_compose.R as UiComposeR

@Composable
fun SendCongratulationsSheet(
    modifier: Modifier = Modifier,
    model: SendCongratulationsModel,
    openOtherProfile: (studentId: Int?) -> Unit,
    sendCongratulation: () -> Unit,
    onDismiss: () -> Unit,
) {
    TrackScreenViewEvent(
        screenName = "send_reaction_friend_challenge",
        screenClass = "bottom_sheet",
    )

    // The name and summary are joined by one space, each with its own span style, so parts in
    // different scripts can share one Text. The name is whichever value getUserName picks from
    // model.name and model.userName.
    val text = buildAnnotatedString {
        val userName = getUserName(
            names = arrayOf(
                model.name,
                model.userName,
            )
        )
        // Latin names use the English typography, right-to-left names the Persian one
        val nameStyle = if (!userName.isTextRTL()) {
            MainTheme.typography.enSubtitle1
        } else {
            MainTheme.typography.faSubtitle1
        }
        // The name is coloured with the theme's system blue to set it apart from the summary.
        withStyle(
            nameStyle.copy(
                textDirection = TextDirection.Rtl,
            ).copy(
                color = MainTheme.colors.systemColorBlue
            ).toSpanStyle()
        ) {
            append(userName)
        }
        append(" ")

        withStyle(
            MainTheme.typography.faSubtitle1.copy().toSpanStyle()
        ) {
            // A null summary appends nothing, so the text then ends with the name and a trailing
            // space.
            append(model.summary ?: "")
        }
    }
    Column(
        modifier = modifier.background(MainTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The whole 72 dp avatar area opens the profile on tap, with no ripple since indication is
        // null; a null studentId is passed through unchanged.
        Box(
            modifier = Modifier
                .size(72.dp)
                .composed {
                    // composed gives a composable context, so remember keeps the same interaction
                    // source across recompositions instead of creating one per pass.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            openOtherProfile(model.studentId)
                        }
                    )
                },
        ) {
            ImageLoader(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = RoundedCornerShape(36.dp)),
                model = model.profilePic,
                placeholderRes = R.drawable.ic_no_pic,
                contentScale = ContentScale.Crop,
            )
            val badge = model.badge
            // A missing rank falls back to 10, so the badge appears only for ranks of 3 or lower:
            // rank 2 shows it, while rank 4 or null hides it.
            if ((model.rank ?: 10) <= 3) {
                // The 32 dp badge overlays the bottom start corner of the avatar, which is left in
                // a left-to-right layout and right in a right-to-left one.
                ImageLoader(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.BottomStart),
                    model = badge,
                    placeholderRes = model.placeHolderRes,
                    contentScale = ContentScale.Fit,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyle(textDirection = TextDirection.Rtl),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button only calls sendCongratulation and does not call onDismiss, so closing the
        // sheet afterwards is left to the caller.
        RoundedButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.send_congratulations),
            onClick = { sendCongratulation() }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The padding enlarges the touch area of the return label, and a tap calls onDismiss
        // without a ripple.
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .composed {
                    val dismissInteractionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = dismissInteractionSource,
                        indication = null,
                        onClick = {
                            onDismiss()
                        }
                    )
                },
            text = stringResource(UiComposeR.string.label_return_btn),
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.systemColorBlue
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
