/*
 * When resuming from onboarding, opens the shop if onboarding is no longer needed and switches to
 * any positive onboarding course id. Data is reloaded in every case.
 */
package valsalio.amooz.feature_home.screen.lesson

internal suspend fun LessonViewModel.applyResumeLoad(
    fromOnboarding: Boolean,
    onboardingCourseId: Int?
) {
    if (fromOnboarding) {
        if (!getNeedOnboarding()) {
            onOpenShop(productId = state.value.selectedCourse?.purchasable)
            isFromOnboarding = false
        }
    }
    if (fromOnboarding) {
        onboardingCourseId?.let {
            if (it > 0)
            setCurrentCourseUseCase.invoke(courseId = it, fetchData = true, trackTag = getViewModelName())
        }
    }
    getData()
}
