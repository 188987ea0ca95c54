/*
 * Deletes the user's avatar only when the state marks it as removed.
 */
package valsalio.amooz.feature_student.screen.editProfile

internal suspend fun EditProfileScreenViewModel.removeAvatarIfRemoved() {
    if (state.value.avatarRemoved) {
        removeUserAvatar()
    }
}
