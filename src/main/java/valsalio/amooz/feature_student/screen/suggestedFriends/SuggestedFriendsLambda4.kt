/*
 * Defines a composable header row that pairs two end-aligned texts, read from string resources and
 * styled by MainTheme, with a contacts icon. The text column comes first and takes whatever width
 * the icon leaves. The icon sits at the row's end, and both children are centred vertically
 * against the row's intrinsic height.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Suppress("ktlint")
internal val lambda4: @Composable () -> Unit = {
    Row(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all width left after the 48 dp image, so long text cannot
        // push the icon out. Its own 16 dp horizontal padding adds to the row's 16 dp.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The title is capped at one line, so any overflow is clipped by Text's default
            // overflow rather than wrapped.
            Text(
                stringResource(R.string.find_contacts),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = MainTheme.typography.faBody
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.find_your_friends_in_the_zabanamooz),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = MainTheme.typography.faTag
            )
        }
        // With a null contentDescription, accessibility services skip the icon. Crop fills the
        // fixed 48 by 48 dp box and trims whatever falls outside it.
        Image(
            painterResource(R.drawable.ic_contacts),
            null,
            Modifier
                .height(48.dp)
                .width(48.dp),
            contentScale = ContentScale.Crop
        )
    }
}
