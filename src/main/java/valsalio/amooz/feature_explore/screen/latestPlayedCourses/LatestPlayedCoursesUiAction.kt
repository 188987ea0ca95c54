/*
 * Sealed set of screen actions whose only case requests navigation home.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses

sealed class LatestPlayedCoursesUiAction {
    data object NavigateToHome : LatestPlayedCoursesUiAction()
}
