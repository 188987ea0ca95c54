/*
 * Builds the student profile edit screen in three layers: a Hilt entry that supplies the view
 * model, an adapter that turns its state flow and methods into plain values and callbacks, and a
 * stateless overload that draws the UI. The stateless overload crossfades between a full-screen
 * avatar viewer and the form scaffold, driven by state.fullScreenAvatar. A new avatar comes from
 * two chained activity results: the system content picker returns a uri, UCrop crops it into a
 * file in the cache directory, and that file's path is passed to onSelectNewAvatar. One-shot UI
 * actions from the view model are collected once and drive exit and snackbar messages.
 */
package valsalio.amooz.feature_student.screen.editProfile

import android.app.Activity
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.view.Gravity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.setActiveControlsWidgetColor
import com.yalantis.ucrop.setBrightnessEnabled
import com.yalantis.ucrop.setContrastEnabled
import com.yalantis.ucrop.setSaturationEnabled
import com.yalantis.ucrop.setSharpnessEnabled
import com.yalantis.ucrop.setToolbarTitleTextGravity
import io.sentry.compose.SentryModifier.sentryTag
import java.io.File
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.toLegacyInt
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.component.FullScreenAvatar

/**
 * Navigation-level entry: Hilt provides the view model, and the call is forwarded to the adapter
 * overload below.
 */
@Composable
fun EditProfileScreen(
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    EditProfileScreen(
        viewModel = hiltViewModel(),
        onOpenCrisp = onOpenCrisp,
        onExit = onExit,
    )
}

/**
 * Collects the state in a lifecycle-aware way and binds view model methods to callbacks; opening
 * and closing the avatar both go through reSizeAvatarView, with true or false.
 */
@Composable
fun EditProfileScreen(
    viewModel: EditProfileScreenViewModel,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    val viewState by rememberStateWithLifecycle(stateFlow = viewModel.state)
    val uiAction = viewModel.uiAction
    EditProfileScreen(
        state = viewState,
        uiAction= uiAction,
        onOpenCrisp = onOpenCrisp,
        onLoadingRetryClick = viewModel::getData,
        onExit = onExit,
        onSaveProfile = viewModel::saveProfile,
        onSelectNewAvatar = viewModel::onSelectNewAvatar,
        onRemoveAvatar = viewModel::removeAvatar,
        onOpenAvatar = { viewModel.reSizeAvatarView(true) },
        onCloseAvatar = { viewModel.reSizeAvatarView(false) },
        onResendEmailVerification = viewModel::resendEmailVerification,
        onResendPhoneVerification = viewModel::resendPhoneVerification,
        onNameFieldChanged = viewModel::observeNameField,
        onUserNameFieldChanged = viewModel::observeUserNameField,
        onEmailFieldChanged = viewModel::observeEmailField,
        onPhoneFieldChanged = viewModel::observePhoneField,
    )
}

private fun queryName(resolver: ContentResolver, uri: Uri): String {
    // The name is read from the DISPLAY_NAME column of the first row. When the cursor is null,
    // empty or lacks that column, the last path segment of the uri is used instead.
    val name: String? = resolver.query(uri, null, null, null, null)?.use { returnCursor ->
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // getColumnIndex returns -1 when the column is absent, so the index is checked before
        // reading; the cursor is closed by use in every branch.
        if (nameIndex >= 0 && returnCursor.moveToFirst()) returnCursor.getString(nameIndex) else null
    }
    return name ?: uri.lastPathSegment ?: "avatar"
}

/**
 * Stateless screen: all data comes in through state and uiAction, and every user event leaves
 * through a callback, apart from the avatar pick-and-crop flow, which runs here.
 */
@Composable
fun EditProfileScreen(
    state: EditProfileScreenState,
    uiAction: SharedFlow<EditProfileScreenUiAction>,
    onOpenCrisp: () -> Unit,
    onLoadingRetryClick: () -> Unit,
    onExit: () -> Unit,
    onSaveProfile: () -> Unit,
    onSelectNewAvatar:(String?) -> Unit,
    onRemoveAvatar: () -> Unit,
    onOpenAvatar: () -> Unit,
    onCloseAvatar: () -> Unit,
    onResendEmailVerification: () -> Unit,
    onResendPhoneVerification: () -> Unit,
    onNameFieldChanged:(String) -> Unit,
    onUserNameFieldChanged:(String) -> Unit,
    onEmailFieldChanged:(String) -> Unit,
    onPhoneFieldChanged:(String) -> Unit,
) {
    TrackScreenViewEvent("edit_profile", "profile")
    val snackBarInfo = LocalSnackBarProvider.current
    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition; the onExit and snackbar captured at that point are the ones it
    // keeps using.
    LaunchedEffect(key1 = Unit) {
        uiAction.collect(
            EditProfileUiActionCollector(
                onExit = onExit,
                localSnackBar = snackBarInfo
            )
        )
    }
    val localShakeDetectorInfo = LocalShakeDetectorProvider.current
    // Reassigned on every recomposition; when a shake is detected, an empty ReportModel is passed
    // to the callback that the detector supplies.
    localShakeDetectorInfo.dataShakeDetected = {
        it.invoke(ReportModel())
    }

    // Holds the uri of the latest cropped image across recompositions, so the viewer and the form
    // can show it before the profile is saved.
    val imageUri = remember { mutableStateOf<Uri?>(null) }

    // Second step of the avatar flow: receives the cropper's result.
    val cropActivityResultLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // UCrop.getOutput reads the output uri from the result intent; if the intent or the
            // output is missing, the current avatar stays unchanged.
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            if (resultUri != null) {
                imageUri.value = resultUri
                // The path of this file uri, which is the cache file the cropper wrote to, is what
                // reaches the view model.
                onSelectNewAvatar(resultUri.path)
            }
        }
        // Also runs after a cancelled crop, so the full-screen viewer is left whenever the cropper
        // returns.
        onCloseAvatar()
    }

    val context = LocalContext.current
    val hint = stringResource(R.string.select)
    // Theme colors are read here, during composition, because the picker callback runs outside
    // composition; they are converted to legacy ARGB ints, which UCrop's options take.
    val activeControlsColor = MainTheme.colors.primary.toLegacyInt()
    val toolbarWidgetColor = MainTheme.colors.blackFlexible.toLegacyInt()
    val toolbarColor = MainTheme.colors.whiteFlexible.toLegacyInt()
    val statusBarColor = MainTheme.colors.blackFix.toLegacyInt()
    // First step of the avatar flow: GetContent yields null when the user backs out, and then
    // nothing happens.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            val contentResolver = context.contentResolver
            // the cropped image is written to a cache file named after the picked one
            val cropFile = File(context.cacheDir, File(queryName(contentResolver, uri)).name)
            // File(...).name already keeps only the last name segment; this check also stops the
            // flow when the target does not resolve directly inside the cache directory. For
            // example, a name of ".." gives cacheDir/.., whose canonical parent is the cache
            // directory's grandparent, so the function returns without cropping.
            if (cropFile.canonicalFile.parentFile != context.cacheDir.canonicalFile) return@let
            // This file uri is the crop destination, given to UCrop.of as its second argument; the
            // picked uri is the source.
            val sourceUri = Uri.fromFile(cropFile)

            val uCropOptions = UCrop.Options().apply {
                // Equal x and y ratios give a square crop, which matches the circular dimmed
                // overlay.
                withAspectRatio(16f, 16f)
                setCircleDimmedLayer(true)
                setHideBottomControls(false)
                // The brightness, contrast, saturation and sharpness controls are turned off, so
                // the bottom controls offer only cropping tools.
                setBrightnessEnabled(false)
                setContrastEnabled(false)
                setSaturationEnabled(false)
                setSharpnessEnabled(false)
                setActiveControlsWidgetColor(activeControlsColor)
                setToolbarTitle(hint)
                setShowCropGrid(false)
                setShowCropFrame(false)
                setToolbarColor(toolbarColor)
                setStatusBarColor(statusBarColor)
                setToolbarWidgetColor(toolbarWidgetColor)
                // PNG is lossless; Bitmap.compress ignores the quality value for this format.
                setCompressionFormat(Bitmap.CompressFormat.PNG)
                setCompressionQuality(100)
                setToolbarTitleTextGravity(Gravity.RIGHT)
            }

            cropActivityResultLauncher.launch(
                UCrop.of(uri, sourceUri)
                    .withOptions(uCropOptions)
                    .getIntent(context)
            )
        }
    }

    // Swaps between the avatar viewer and the form with a crossfade each time fullScreenAvatar
    // changes.
    Crossfade(
        targetState = state.fullScreenAvatar,
        label = ""
    ) { showAvatar ->
        if (showAvatar) {
            val avatarUrl = if (state.avatarRemoved) null else imageUri.value?.toString() ?: state.userProfile?.profile_pic
            FullScreenAvatar(
                url = avatarUrl,
                canEdit = true,
                showEditAvatar = true,
                onCloseFullScreenAvatar = onCloseAvatar,
                onPickNewAvatar = {
                    imagePickerLauncher.launch("image/*")
                },
                onRemoveAvatar = {
                    onRemoveAvatar()
                    onCloseAvatar()
                }
            )
        } else {
            // Form view: loadingBoxState and onRetryClick let the scaffold show loading or error
            // content and call getData again on retry.
            BaseScaffold(
                modifier = Modifier
                    .background(color = MainTheme.colors.whiteFlexible)
                    .windowSafesPadding()
                    .sentryTag("screen_edit_profile"),
                topBar = {
                    EditProfileTopBar(
                        onExit = onExit,
                        state = state,
                        onSaveProfile = onSaveProfile
                    )
                },
                content = { paddingValues ->
                    EditProfileScaffoldContent(
                    state = state,
                    onNameFieldChanged = onNameFieldChanged,
                    onUserNameFieldChanged = onUserNameFieldChanged,
                    onEmailFieldChanged = onEmailFieldChanged,
                    onResendEmailVerification = onResendEmailVerification,
                    onPhoneFieldChanged = onPhoneFieldChanged,
                    onResendPhoneVerification = onResendPhoneVerification,
                    imageUri = imageUri,
                    imagePickerLauncher = imagePickerLauncher,
                    onOpenAvatar = onOpenAvatar
                    )(this, paddingValues)
                },
                loadingBoxState = state.loadingState,
                onRetryClick = onLoadingRetryClick,
                onOpenCrisp = onOpenCrisp,
            )
        }
    }
}

/**
 * Title row for a form field: SpaceBetween places the verified check at one end and the title at
 * the other, and the check fades in or out whenever isVerified changes.
 */
@Composable
internal fun FieldTitle(
    isVerified: Boolean = false,
    title: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            AnimatedVisibility(
                visible = isVerified,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                )
            }
        }
        // TextDirection.Content takes its direction from the text itself, so a title's layout
        // follows its first strong character.
        Text(
            text = title,
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.Content
            )
        )
    }
}

/**
 * A "resend verification link" row with a pending icon that animates in and out with visible; the
 * whole row is clickable without a ripple.
 */
@Composable
internal fun ResendVerification(
    visible: Boolean = false,
    onClick: () -> Unit,
) {
    AnimatedVisibility(visible = visible) {
        Column {
            // The spacer sits inside the animated column, so the gap appears and disappears
            // together with the row.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.clickableNoRipple(onClick = onClick),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.resend_verification_link),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue,
                        textDirection = TextDirection.Content
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.drawable.ic_pending_check_blue_24dp),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
