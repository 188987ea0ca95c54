/*
 * Draws one row of a reaction list for a student: an optional follow box, the display name, and a
 * round avatar with a badge on top. Tapping the row sends the student and isMe to
 * onOpenOtherProfile. The follow box calls onFollowStateChanged with no arguments, so the caller's
 * lambda must already know which student it is for. The card holds no state; its follow look
 * changes only when the caller passes an updated student.
 */
package valsalio.amooz.feature_feed.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.feature_feed.model.StudentDataModel

@Composable
fun ReactionCard(
    modifier: Modifier = Modifier,
    student: StudentDataModel,
    @DrawableRes badgeRes: Int,
    isMe: Boolean = false,
    onFollowStateChanged: () -> Unit,
    onOpenOtherProfile: (user: StudentDataModel, isMe: Boolean) -> Unit,
) {
    // The name and then the username are passed to getUserName, and its result is the text shown
    // in the row.
    val rowUserName = getUserName(arrayOf(
        student.name,
        student.username
    ))
    // The caller's modifier is applied before the background and the click handler. The 16/8 dp
    // padding comes after the click handler, so the padded area can be tapped too.
    Row(
        modifier
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRipple { onOpenOtherProfile(student, isMe) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Follow button is shown only for other users who are not already mutual followers
        if (student.isMutualFollowers != true && !isMe) {
            // A null followedByViewer counts as not followed. Only true gives the white fill with
            // the ic_person_tik_24dp icon tinted primary. False or null gives a primary fill with
            // a white person-plus icon. The 2 dp primary border is drawn in both cases.
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .height(40.dp)
                    .shadow(
                        elevation = 1.dp,
                        shape = MainTheme.shapes.round10,
                        clip = false
                    )
                    .background(
                        color = if (student.followedByViewer == true) MainTheme.colors.whiteFlexible
                        else MainTheme.colors.primary,
                        shape = MainTheme.shapes.round10
                    )
                    .border(
                        border = BorderStroke(
                            width = 2.dp,
                            color = MainTheme.colors.primary
                        ),
                        shape = MainTheme.shapes.round10,
                    )
                    .clickableNoRipple { onFollowStateChanged() }
            ) {
                // ContentScale.Inside never enlarges the painter, so the icon keeps its own size
                // inside the 24 dp box.
                Image(
                    painter = painterResource(
                        if (student.followedByViewer == true) R.drawable.ic_person_tik_24dp
                        else R.drawable.ic_person_plus_24px
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(
                        color = if (student.followedByViewer == true) MainTheme.colors.primary
                        else MainTheme.colors.whiteFix
                    )
                )
            }
            // The spacer is inside the if, so no gap is left before the name when the follow box
            // is hidden.
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f) gives the name whatever width is left after the fixed-width children, so the
        // avatar keeps its 48 dp. Right-to-left direction with Start alignment places the text
        // against the row's right edge.
        DualFontStyleText(
            text = rowUserName,
            modifier = Modifier.weight(1f),
            faStyle = MainTheme.typography.faSubtitle2,
            enStyle = MainTheme.typography.enSubtitle2,
            style = LocalTextStyle.current.copy(
                textDirection = TextDirection.Rtl,
                textAlign = TextAlign.Start
            ),
        )
        Spacer(Modifier.width(16.dp))
        // A 24 dp corner radius on a 48 dp square makes the avatar a circle. The badge is declared
        // second, so it draws over the avatar at the bottom-start corner.
        Box(
            content = {
                ImageLoader(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .size(48.dp),
                    model = student.profilePic,
                    errorRes = R.drawable.ic_profile,
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(badgeRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .size(24.dp)
                )
            }
        )
    }
}
