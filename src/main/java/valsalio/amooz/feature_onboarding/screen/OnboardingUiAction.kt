/*
 * Lists the one-off actions the onboarding screen can emit, as a sealed hierarchy so a when over
 * them can cover every case.
 */
package valsalio.amooz.feature_onboarding.screen

import valsalio.amooz.common.component.SnackBarData

sealed class OnboardingUiAction {
    data class ShowSnackBar(val data: SnackBarData) : OnboardingUiAction()
    data class OnContinueToCourse(val course: Int) : OnboardingUiAction()
    data class OnContinueToHome(val course: Int) : OnboardingUiAction()
    /**
     * This is an object rather than a data class because it carries no data.
     */
    object ExitApplication : OnboardingUiAction()
    data class OnContinueToQuestion(val selfEvaluation: Int) : OnboardingUiAction()
}
