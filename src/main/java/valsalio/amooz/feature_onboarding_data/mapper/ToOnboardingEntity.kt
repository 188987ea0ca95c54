/*
 * Maps onboarding DTOs to domain entities, including their nested choices, input fields and
 * levels. Every field is copied as it stands except the content type, which goes through
 * OnboardingContentTypeEntity.from.
 */
package valsalio.amooz.feature_onboarding_data.mapper

import valsalio.amooz.feature_onboarding_data.model.InputFieldDto
import valsalio.amooz.feature_onboarding_data.model.LevelDto
import valsalio.amooz.feature_onboarding_data.model.OnboardingDto
import valsalio.amooz.feature_onboarding_domain.model.InputFieldEntity
import valsalio.amooz.feature_onboarding_domain.model.LevelEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingContentTypeEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingEntity

fun OnboardingDto.toOnboardingEntity() = OnboardingEntity(
    id = id,
    buttonArrangement = buttonArrangement,
    choices = choices?.map { it?.toChoiceEntity() },
    contentType = OnboardingContentTypeEntity.from(contentType),
    continueButtonLabel = continueButtonLabel,
    header = header,
    title = title,
    description = description,
    image = image,
    inputField = inputField?.map { it?.toInputFieldEntity() },
    level = level?.map { it.toLevelEntity() },
    slug = slug,
    type = type,
    shuffle = shuffle
)

fun InputFieldDto.toInputFieldEntity(): InputFieldEntity = InputFieldEntity(
    icon = icon,
    id = id,
    inputType = inputType,
    label = label,
    slug = slug
)

fun LevelDto.toLevelEntity(): LevelEntity = LevelEntity(
    description = description,
    id = id,
    image = image,
    selfEvaluation = selfEvaluation,
    title = title,
    course = course
)

/**
 * Maps element by element and keeps the order, so an empty list gives an empty list.
 */
fun List<OnboardingDto>.toOnboardingEntity(): List<OnboardingEntity> = map { it.toOnboardingEntity() }
