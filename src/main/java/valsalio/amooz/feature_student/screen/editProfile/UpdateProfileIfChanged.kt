/*
 * Passes the changed profile values to updateUserProfile only when the caller reports a change;
 * each argument, null or not, is forwarded as given.
 */
package valsalio.amooz.feature_student.screen.editProfile

internal suspend fun EditProfileScreenViewModel.updateProfileIfChanged(
    isUserProfileChanged: Boolean,
    changedNameOrNull: String?,
    changedUserNameOrNull: String?,
    changedEmailOrNull: String?,
    changedPhoneOrNull: String?
) {
    if (isUserProfileChanged) {
        updateUserProfile(
            name = changedNameOrNull,
            userName = changedUserNameOrNull,
            email = changedEmailOrNull,
            phoneNumber = changedPhoneOrNull
        )
    }
}
