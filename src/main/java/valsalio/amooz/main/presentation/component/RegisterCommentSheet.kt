/*
 * Renders a bottom-sheet style prompt asking the user to leave a comment, with an image, a title,
 * a description, a call-to-action button and a text link to postpone. The composable holds no
 * state of its own. The two callbacks are its only way of reporting back: onClick comes from the
 * button and onDismiss from the postpone link. It also calls TrackScreenViewEvent with fixed names
 * before laying out the column.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme

@Composable
internal fun RegisterCommentSheet(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Called first in the composable body with the fixed strings "request_rating" and
    // "bottom_sheet", so it runs whenever this sheet is composed.
    TrackScreenViewEvent(
        "request_rating",
        "bottom_sheet"
    )
    // The caller's modifier comes first in the chain, so any padding or size it sets is applied
    // outside the theme background.
    Column(
        modifier = modifier.background(MainTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        ImageLoader(
            modifier = Modifier.size(88.dp),
            model = R.drawable.ic_register_comment,
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.register_comment_title),
            style = MainTheme.typography.faSubtitle1,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.register_comment_description),
            style = MainTheme.typography.faPlaceholder,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // onClick is forwarded unchanged, so closing the sheet after the action is left to the
        // caller.
        RoundedButton(
            text = stringResource(id = R.string.register_comment_call_to_action),
            onClick = onClick
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.postpone),
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.systemColorBlue,
                textDirection = TextDirection.Content
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .wrapContentSize()
                // clickable without ripple indication
                .composed {
                    // Placing remember inside composed keeps one interaction source per modified
                    // element across recompositions. Setting indication = null is what removes the
                    // ripple, while taps still call onDismiss.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onDismiss() }
                    )
                }
        )
        Spacer(Modifier.height(36.dp))
    }
}
