/*
 * Draws a 32 dp box holding a tinted more-options icon and anchors a dropdown to it that offers
 * Reply, only when allowReply is true, and Report. The caller owns visibility: dropDownMenuVisible
 * opens the menu, and onDismissMenu is called when the user dismisses it. Item taps only fire
 * their callbacks, so the caller must also hide the menu afterwards if wanted.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
fun ReviewsOptionsMenu(
    dropDownMenuVisible: Boolean,
    allowReply: Boolean = true,
    onDismissMenu: () -> Unit,
    onReply: ()-> Unit,
    onReportStudent: ()-> Unit
) {

    Box(Modifier.size(32.dp)) {
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            painter = painterResource(R.drawable.ic_more_vert),
            colorFilter = ColorFilter.tint(MainTheme.colors.icon2),
            contentDescription = null
        )
        // DropdownMenu takes its shape from shapes.medium and its background from colors.surface,
        // so this nested theme overrides both for this menu only.
        val shapes = MaterialTheme.shapes.copy(medium = MainTheme.shapes.round5)
        MaterialTheme(
            colors = MaterialTheme.colors.copy(
            surface = MainTheme.colors.whiteFlexible
        ), shapes = shapes
        ) {
            DropdownMenu(
                expanded = dropDownMenuVisible,
                onDismissRequest = onDismissMenu
            ) {
                if (allowReply) {
                    Text(
                        text = "Reply",
                        modifier = Modifier.composed { ReplyClickModifier(true, onReply)(this) }
                    )
                }
                Text(
                    text = "Report",
                    modifier = Modifier.composed { ReportClickModifier(true, onReportStudent)(this) }
                )
            }
        }
    }
}
