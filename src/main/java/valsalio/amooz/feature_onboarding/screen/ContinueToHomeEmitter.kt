/*
 * Emits a continue-to-home action with the argument -1 on the view model's UI action flow.
 */
package valsalio.amooz.feature_onboarding.screen

internal suspend fun OnboardingViewModel.emitContinueToHome() {
  _uiAction.emit(OnboardingUiAction.OnContinueToHome(-1))
}
