/*
 * Describes one onboarding step as the domain layer sees it; every field is nullable, so consumers
 * must handle absent content, choices, input fields and levels.
 */
package valsalio.amooz.feature_onboarding_domain.model

data class OnboardingEntity(
    val id: Int?,
    val buttonArrangement: String?,
    val choices: List<ChoiceEntity?>?,
    val contentType: OnboardingContentTypeEntity?,
    val continueButtonLabel: String?,
    val header: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val inputField: List<InputFieldEntity?>?,
    val level: List<LevelEntity>?,
    val slug: String?,
    val type: String?,
    val shuffle: Boolean?,
)
