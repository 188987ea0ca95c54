/*
 * Calls uploadUserAvatar only when the state holds a selected avatar path.
 */
package valsalio.amooz.feature_student.screen.editProfile

internal suspend fun EditProfileScreenViewModel.uploadAvatarIfSelected() {
    state.value.avatarUriPath?.let {
        uploadUserAvatar()
    }
}
