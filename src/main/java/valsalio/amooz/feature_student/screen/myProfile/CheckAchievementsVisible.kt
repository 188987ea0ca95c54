/*
 * Reports achievements visible only when the processed list is non-null and non-empty; otherwise
 * nothing is called.
 */
package valsalio.amooz.feature_student.screen.myProfile

private suspend fun checkAchievementsVisible(
    state: MyProfileState,
    onAchievementVisible: (Boolean) -> Unit
) {
    if (state.achievementsProcessed.isNullOrEmpty().not()) {
        onAchievementVisible(true)
    }
}
