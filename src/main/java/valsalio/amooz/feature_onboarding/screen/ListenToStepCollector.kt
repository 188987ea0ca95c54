/*
 * Watches onboarding state and turns the view model's back navigation on or off. The choice
 * depends on whether the current step lies past the placement item and whether the current step's
 * slug is the suggestion.
 */
package valsalio.amooz.feature_onboarding.screen

import valsalio.amooz.common_domain.extension.findIndex
import valsalio.amooz.feature_onboarding.model.OnboardingChoiceSlugModel
import valsalio.amooz.feature_onboarding.model.OnboardingContentTypeModel
import kotlinx.coroutines.flow.FlowCollector

class ListenToStepCollector(private val viewModel: OnboardingViewModel): FlowCollector<OnboardingState> {
    override suspend fun emit(value: OnboardingState) {
        // Falls back to 0 when onboarding is null or findIndex returns null.
        val placementIndex = value.onboarding
            ?.findIndex { it.contentType == OnboardingContentTypeModel.PLACEMENT } ?: 0
        val slug = value.onboarding?.getOrNull(value.step)?.slug
        val isSuggestion =
            slug == OnboardingChoiceSlugModel.Suggestion.type
        // Example: placement at 2, step 3, back available, slug not the suggestion, so back is
        // disabled. Each branch fires only when the flag would change.
        if (value.step > placementIndex && value.isBackAvailable && !isSuggestion) {
            viewModel.disableBack()
        } else if (isSuggestion && !value.isBackAvailable) {
            viewModel.enableBack()
        }
    }
}
