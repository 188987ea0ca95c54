package valsalio.amooz.feature_student.screen.introduceToFriends

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

/**
 * The referral link shown in its copy card: one left-to-right line, cut with an ellipsis when long.
 */
@Composable
internal fun InvitationLinkText(link: String) {
    Text(
        text = link,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        style = MainTheme.typography.enBody.copy(
            color = MainTheme.colors.grey1,
            textDirection = TextDirection.Ltr
        ),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
