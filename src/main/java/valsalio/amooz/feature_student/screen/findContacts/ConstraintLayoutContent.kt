/*
 * Lays out the find-contacts screen inside a ConstraintLayout scope: an animation, a centered
 * title, a description, a contacts-access button, a "later" link and, when the state asks for it,
 * a permission dialog. The screen's owner supplies the scope, a shared tracker state, the Lottie
 * composition, the permission launcher and the callbacks. Calling invoke during composition builds
 * every child and its constraints. The title is the anchor that the other children are positioned
 * around.
 */
package valsalio.amooz.feature_student.screen.findContacts

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val state: FindContactsState,
    private val closePermissionDialog: () -> Unit,
    private val openPermissionSetting: () -> Unit,
    private val compositionDelegate: LottieCompositionResult,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val getContactsFromPhonebook: () -> Unit,
    private val openPermissionDialog: () -> Unit,
    private val onExit: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Writes the tracker that ConstraintLayoutMeasurePolicy reads while measuring, which ties
        // measurement to each run of this content.
        contentTracker.value = Unit
        // Resets the scope so that the refs and constraints built below describe only this
        // composition.
        scope.reset()
        // The destructuring takes the first five refs from the set createRefs returns, one for
        // each child placed below.
        val (itemImageRef, containerLabelRef, messageLabelRef, permissionButtonRef, laterButtonRef) = scope.createRefs()
        with(scope) {
            // The animation is 192dp and is placed by itemImageConstraint relative to the title
            // ref. compositionDelegate.value is null until the Lottie result resolves, and the
            // animation draws nothing until then.
            LottieAnimation(
                modifier = Modifier
                    .constrainAs(itemImageRef, itemImageConstraint(containerLabelRef))
                    .size(192.dp),
                composition = compositionDelegate.value,
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(R.string.find_your_friends_in_Zabanamooz),
                modifier = Modifier
                    .constrainAs(containerLabelRef) {
                        // The title is centered in the parent, and both the image and the
                        // description are positioned off it.
                        centerTo(parent)
                    }
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faSubtitle1.copy(
                    textDirection = TextDirection.Content,
                ),
            )
            Text(
                text = stringResource(R.string.permission_description),
                modifier = Modifier
                    .constrainAs(messageLabelRef) {
                        // Only a top link is set, so the description sits directly under the
                        // title, and fillMaxWidth supplies its width.
                        top.linkTo(containerLabelRef.bottom)
                    }
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faPlaceholder.copy(
                    textDirection = TextDirection.Content
                ),
            )
            Box(
                modifier = Modifier.constrainAs(permissionButtonRef) {
                    top.linkTo(messageLabelRef.bottom)
                    // With both the top and the bottom linked, the button is centered vertically
                    // between the description and a point 16dp above the later link. The clip
                    // rounds the box to the round10 shape.
                    bottom.linkTo(laterButtonRef.top, 16.dp)
                }.clip(MainTheme.shapes.round10),
                contentAlignment = Alignment.TopStart
            ) {
                // The click handler object receives the context, the permission launcher, and the
                // phonebook and dialog callbacks. Which of these paths runs is decided inside that
                // handler.
                RoundedButton(
                    onClick = ContactsPermissionClick(
                        context,
                        launcher,
                        getContactsFromPhonebook,
                        openPermissionDialog
                    ),
                    text = stringResource(id = R.string.contacts_access),
                    backgroundColor = MainTheme.colors.primary,
                )
            }
            Text(
                text = stringResource(id = R.string.later),
                modifier = Modifier
                    .constrainAs(laterButtonRef) {
                        centerHorizontallyTo(parent)
                        // Pinned 16dp above the parent bottom and centered horizontally, this link
                        // is the base that the permission button stacks up from. A tap calls
                        // onExit without a ripple.
                        bottom.linkTo(parent.bottom, 16.dp)
                    }
                    .wrapContentSize()
                    .clickableNoRipple(
                        onClick = onExit,
                    ),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.systemColorBlue,
                    textDirection = TextDirection.Content,
                )
            )
            // The dialog is composed only while state.openPermissionDialog is true. It receives
            // closePermissionDialog and a lambda that calls openPermissionSetting.
            if (state.openPermissionDialog) {
                PermissionDialog(
                    closePermissionDialog,
                    { openPermissionSetting() },
                )

            }
        }
    }

}
