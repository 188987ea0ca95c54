/*
 * Shows an avatar image full screen on a black background, with a close action and an optional
 * dialog for picking a new avatar or removing the current one. A local flag is set by tapping the
 * header's edit label, and each of the dialog's three callbacks clears it before any caller
 * callback runs. The close icon and the system back press both go to onCloseFullScreenAvatar.
 * Picking and removing are not done here; they are handed to the caller's callbacks.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.activity.compose.BackHandler
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * A null url leaves the screen black with no image, and showEditAvatar alone decides whether the
 * edit entry point appears.
 */
@Composable
internal fun FullScreenAvatar(
    url: String? = null,
    canEdit : Boolean,
    showEditAvatar: Boolean = false,
    onCloseFullScreenAvatar: () -> Unit,
    onPickNewAvatar: () -> Unit = {},
    onRemoveAvatar: () -> Unit = {},
) {
    // It starts false, so the dialog stays closed until the edit label is tapped. Because it is
    // held with remember, it survives recomposition but not recreation of the composition.
    var showDialog by remember { mutableStateOf(false) }

    // Enabled unconditionally, so while this screen is composed, system back always closes it
    // instead of reaching an outer handler.
    BackHandler(enabled = true) {
        onCloseFullScreenAvatar()
    }
    TrackScreenViewEvent(
        screenName = "edit_avatar",
        screenClass = "profile",
    )
    // The background comes before the inset padding, so the black also fills the area behind the
    // system bars, while the content stays clear of them.
    Scaffold(
        modifier = Modifier
            .background(MainTheme.colors.blackFix)
            .padding(WindowInsets.safeDrawing.asPaddingValues()),
        topBar = {
            SimpleHeader(
                backgroundColor = MainTheme.colors.blackFix,
                icon = painterResource(R.drawable.ic_close_white_24dp),
                onActionClick = onCloseFullScreenAvatar,
                iconSize = 48.dp,
                secondIconContent = {
                    if (showEditAvatar) {
                        // TextDirection.Content takes the direction from the string itself, so a
                        // right-to-left localized label lays out correctly.
                        Text(
                            text = stringResource(R.string.edit),
                            style = MainTheme.typography.button.copy(
                                color = MainTheme.colors.whiteFix,
                                textAlign = TextAlign.Center,
                                textDirection = TextDirection.Content
                            ),
                            modifier = Modifier.padding(start = 8.dp).clickableNoRipple {
                                // Tapping only opens the dialog; no caller callback fires until a
                                // dialog button is chosen.
                                showDialog = true
                            },
                        )
                    }
                },
                onTextClick = {},
                borderColor = MainTheme.colors.blackFix
            )
        }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MainTheme.colors.blackFix),
            contentAlignment = Alignment.Center
        ) {
            // With no url the loader is skipped and the black Box is all that shows.
            if (url != null){
                // FillWidth scales the image to the screen width and keeps its aspect ratio,
                // centred vertically by the Box.
                ImageLoader(
                    modifier = Modifier.fillMaxSize(),
                    model = url,
                    contentScale = ContentScale.FillWidth
                )
            }
            if (showDialog) {
                // Both action buttons hide the dialog before calling out, so it is already gone if
                // the callback navigates away; dismiss only hides it.
                CustomAlertDialog(
                    title = stringResource(R.string.dialog_edit_avatar_title),
                    confirmText = stringResource(R.string.pick_new_avatar),
                    dismissText = stringResource(R.string.cancel),
                    neutralTitle = stringResource(R.string.delete_current_avatar),
                    confirmColor = MainTheme.colors.systemColorBlue,
                    neutralColor = MainTheme.colors.error,
                    onConfirm = {
                        showDialog = false
                        onPickNewAvatar()
                    },
                    onNeutral = {
                        showDialog = false
                        onRemoveAvatar()
                    },
                    onDismiss = { showDialog = false })

            }
        }

    }
}
