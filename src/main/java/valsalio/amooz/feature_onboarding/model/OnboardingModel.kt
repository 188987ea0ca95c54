/*
 * One onboarding step: texts, choices, input fields and levels, with content and choice types held
 * as enums.
 */
package valsalio.amooz.feature_onboarding.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Every field except shuffle may be null; slug stays a raw string.
 */
data class OnboardingModel(
    val header: String?,
    val title: String?,
    val description: String?,
    val buttonArrangement: OnboardingButtonArrangementModel?,
    val choices: ImmutableList<ChoiceModel>?,
    val contentType: OnboardingContentTypeModel?,
    val continueButtonLabel: String?,
    val id: Int?,
    val image: String?,
    val inputField: List<InputFieldModel?>?,
    val level: List<LevelModel>?,
    val slug: String?,
    val type: OnboardingChoiceTypeModel?,
    val shuffle: Boolean,
)
