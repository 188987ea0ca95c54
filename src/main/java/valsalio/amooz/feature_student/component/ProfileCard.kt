/*
 * Draws a profile card: a rounded, shadowed box around a row with an optional edit button or a
 * spacer, a column with the display name, username and followers/followings counts, and a circular
 * avatar. ProfileCard only adds the container styling and passes every argument unchanged to
 * ProfileCardContent. Whether navigateToEditProfile is null decides the mode. Non-null shows the
 * edit button, makes the avatar start editing, and passes true as the third argument to both
 * follow callbacks. Null shows a spacer, makes the avatar call onOpenAvatar, and passes false.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_student.model.ProfileModel

@Composable
fun ProfileCard(
    model: ProfileModel?,
    navigateToEditProfile: (() -> Unit)?,
    onOpenAvatar: (() -> Unit)?,
    navigateToFollowers: (Int, String, Boolean) -> Unit,
    navigateToFollowings: (Int, String, Boolean) -> Unit,
    followingsCount: Int,
    followersCount: Int,
) {
    // Padding comes first, so the shadow and background sit inside the 16dp outer margin. The
    // background is applied after clip, so its colour fills only the round10 shape.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .shadow(1.dp, shape = MainTheme.shapes.round10)
            .clip(MainTheme.shapes.round10)
            .background(MainTheme.colors.whiteFlexible),
        content = {
            ProfileCardContent(
                model = model,
                navigateToEditProfile = navigateToEditProfile,
                onOpenAvatar = onOpenAvatar,
                navigateToFollowers = navigateToFollowers,
                navigateToFollowings = navigateToFollowings,
                followingsCount = followingsCount,
                followersCount = followersCount,
            )
        }
    )
}

@Composable
fun ProfileCardContent(
    model: ProfileModel?,
    navigateToEditProfile: (() -> Unit)?,
    onOpenAvatar: (() -> Unit)?,
    navigateToFollowers: (Int, name: String, isMine: Boolean) -> Unit,
    navigateToFollowings: (Int, name: String, isMine: Boolean) -> Unit,
    followingsCount: Int,
    followersCount: Int,
) {
    // Children are placed start to end: the edit button or spacer, then the text column, then the
    // avatar.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // This null check works as the "own profile" flag for the button, both follow callbacks
        // and the avatar click below.
        if (navigateToEditProfile != null) {
            IconButton(
                onClick = navigateToEditProfile,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
                    .size(48.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_edit_black_24dp),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(24.dp),
                    tint = MainTheme.colors.icon2
                )
            }
        } else {
            // Keeps a start margin when there is no edit button; the button itself takes 64dp
            // (48dp plus 8dp on each side).
            Spacer(Modifier.width(16.dp))
        }
        // weight(1f) gives this column all the width left after the fixed-size start element and
        // the avatar, and Alignment.End pushes its texts toward the avatar.
        Column(
            Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Only the name is passed here, while the follow callbacks get a string built from
            // both name and username.
            val userName = getUserName(arrayOf(model?.name))
            // The font family is picked from the text: right-to-left text gets the fa subtitle
            // style, anything else the en one. ContentOrRtl takes the direction from the content
            // and falls back to RTL.
            Text(
                text = userName,
                style =
                (if (userName.isTextRTL()) MainTheme.typography.faSubtitle1
                else MainTheme.typography.enSubtitle1).copy(
                    color = MainTheme.colors.icon1,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(Modifier.height(8.dp))
            // Shows an empty string when the model or its username is null.
            Text(
                text = model?.username ?: "",
                style = MainTheme.typography.enTag,

                )
            Spacer(Modifier.height(8.dp))
            // IntrinsicSize.Max makes this row only as wide as its children need at most, not the
            // full column. The two weight(1f) groups then split that width equally.
            Row(
                Modifier.width(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Built once per composition and captured by both click lambdas, so both follow
                // screens get the same string.
                val userNameAndUsername = getUserName(arrayOf(model?.name, model?.username))
                Row(
                    Modifier
                        .weight(1f)
                        .clickableNoRipple {
                            // The id falls back to 0 when the model is null. The flag is true only
                            // when the edit callback exists; for example, viewing another user
                            // passes false.
                            navigateToFollowers(
                                model?.id ?: 0,
                                userNameAndUsername,
                                navigateToEditProfile != null
                            )
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) lets the label take the free space in its half, so the count
                    // keeps its natural width beside it.
                    Text(
                        text = stringResource(id = R.string.falowers),
                        modifier = Modifier.weight(1f),
                        style = MainTheme.typography.faTag.copy(
                            color = MainTheme.colors.systemColorBlue,
                            textAlign = TextAlign.Start,
                            textDirection = TextDirection.Content
                        ),
                    )
                    Spacer(Modifier.width(4.dp))
                    // The count is turned into text before formatDecimalSeparator is applied; the
                    // number itself is never changed here.
                    Text(
                        text = followersCount.toString().formatDecimalSeparator(),
                        style = MainTheme.typography.faTag.copy(
                            color = MainTheme.colors.systemColorBlue,
                            textAlign = TextAlign.Start,
                            textDirection = TextDirection.Content
                        ),
                    )
                }
                // A fixed gap between the followers and followings groups.
                Spacer(Modifier.width(16.dp))
                Row(
                    Modifier
                        .weight(1f)
                        .clickableNoRipple {
                            // Gets the same arguments as the followers click, so the two
                            // destinations differ only in the callback invoked.
                            navigateToFollowings(
                                model?.id ?: 0,
                                userNameAndUsername,
                                navigateToEditProfile != null
                            )
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.falowings),
                        modifier = Modifier.weight(1f),
                        style = MainTheme.typography.faTag.copy(
                            color = MainTheme.colors.systemColorBlue,
                            textAlign = TextAlign.Start,
                            textDirection = TextDirection.Content
                        ),
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = followingsCount.toString().formatDecimalSeparator(),
                        style = MainTheme.typography.faTag.copy(
                            color = MainTheme.colors.systemColorBlue,
                            textAlign = TextAlign.Start,
                            textDirection = TextDirection.Content
                        ),
                    )
                }
            }
        }
        // A 68dp circle with 16dp padding on each side, so the avatar takes 100dp of the row's
        // width.
        ImageLoader(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(68.dp)
                .clip(CircleShape)
                .align(Alignment.CenterVertically)
                .clickableNoRipple {
                    // Editing wins: when both callbacks are non-null, the avatar never calls
                    // onOpenAvatar. When both are null, a tap does nothing.
                    if (navigateToEditProfile != null) {
                        navigateToEditProfile()
                    } else {
                        onOpenAvatar?.invoke()
                    }
                },
            model = model?.profile_pic,
            placeholderRes = R.drawable.ic_profile
        )
    }
}
