/*
 * Builds a no-ripple click modifier for the edit-profile avatar that either launches an image
 * picker or opens the current avatar.
 */
package valsalio.amooz.feature_student.screen.editProfile

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import valsalio.amooz.common.extension.clickableNoRipple

private class EditProfileAvatarClick(
    private val enabled: Boolean,
    private val state: EditProfileScreenState,
    private val imageUri: MutableState<Uri?>,
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val onOpenAvatar: () -> Unit,
) {
    fun clickable(modifier: Modifier): Modifier = modifier.clickableNoRipple(enabled = enabled) {
        // The picker runs only if profile_pic is null or empty and either the avatar was removed
        // or no local Uri is set; any non-empty profile_pic opens the avatar instead.
        if ((state.avatarRemoved || imageUri.value == null) && (state.userProfile?.profile_pic?.length ?: 0) == 0) {
            imagePickerLauncher.launch("image/*")
        } else {
            onOpenAvatar()
        }
    }
}
