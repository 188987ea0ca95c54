/*
 * Holds the onboarding screen's UI state as one immutable value. Its defaults describe the screen
 * before any data arrives: the loading box shows Loading, there is no onboarding list, the step is
 * 0 and the name field is empty.
 */
package valsalio.amooz.feature_onboarding.screen

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_onboarding.model.ChoiceModel
import valsalio.amooz.feature_onboarding.model.LevelModel
import valsalio.amooz.feature_onboarding.model.OnboardingModel

/**
 * Every field has a default, so OnboardingState() is a valid starting state. Changes are made by
 * creating a new instance, for example with the generated copy().
 */
data class OnboardingState(
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val onboarding:ImmutableList<OnboardingModel>? = null,
    val step: Int = 0,
    val nameFieldValue: String = "",
    val nameFieldError: String? = null,
    val courseName: String? = null,
    val subCourseName: String? = null,
    val subCourseImage: String? = null,
    val subCourseDescription: String? = null,
    val selectedItem: LevelModel? = null,
    val selectedChoices: ImmutableList<ChoiceModel>? = null,
    val selectedChoice: ChoiceModel? = null,
    val percentage: Float = 0f,
    val showExitDialog:Boolean = false,
    val loading: Boolean = false,
    val isBackAvailable: Boolean = true,
    val hasName: Boolean = false,
)
