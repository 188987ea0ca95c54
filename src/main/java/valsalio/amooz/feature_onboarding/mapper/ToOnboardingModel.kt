/*
 * Turns domain onboarding entities into UI models. The list mapper maps each entity, and the
 * entity mapper hands nested choices, content type, input fields and levels to smaller mappers,
 * normalising enums and defaults on the way.
 */
package valsalio.amooz.feature_onboarding.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_onboarding.model.InputFieldModel
import valsalio.amooz.feature_onboarding.model.LevelModel
import valsalio.amooz.feature_onboarding.model.OnboardingButtonArrangementModel
import valsalio.amooz.feature_onboarding.model.OnboardingChoiceSlugModel
import valsalio.amooz.feature_onboarding.model.OnboardingChoiceTypeModel
import valsalio.amooz.feature_onboarding.model.OnboardingContentTypeModel
import valsalio.amooz.feature_onboarding.model.OnboardingModel
import valsalio.amooz.feature_onboarding_domain.model.InputFieldEntity
import valsalio.amooz.feature_onboarding_domain.model.LevelEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingContentTypeEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingEntity

/**
 * Maps one entity at a time, keeping order and size, so an empty list gives an empty list.
 */
fun List<OnboardingEntity>.toOnboardingModel(): List<OnboardingModel> {
    return map { it.toOnboardingModel() }
}

/**
 * An unknown or null button arrangement becomes null. Null choice elements are dropped into an
 * immutable list, but null input fields stay as null entries. A slug that
 * OnboardingChoiceSlugModel.from recognises is replaced by that model's type, otherwise the raw
 * slug is kept. A missing shuffle becomes false.
 */
fun OnboardingEntity.toOnboardingModel(): OnboardingModel {
    return OnboardingModel(
        id = id,
        buttonArrangement = OnboardingButtonArrangementModel.from(buttonArrangement),
        choices = choices?.filterNotNull()?.mapToImmutable { it.toChoiceModel() },
        contentType = contentType?.toOnboardingContentTypeModel(),
        continueButtonLabel = continueButtonLabel,
        header = header,
        title = title,
        image = image,
        inputField = inputField?.map { it?.toInputFieldModel() },
        level = level?.map { it.toLevelModel() },
        slug = OnboardingChoiceSlugModel.from(slug)?.type ?: slug,
        type = OnboardingChoiceTypeModel.from(type),
        shuffle = shuffle ?: false,
        description = description,
    )
}

fun OnboardingContentTypeEntity.toOnboardingContentTypeModel(): OnboardingContentTypeModel {
    // The when has no else branch, so adding an entity constant breaks compilation until it is
    // mapped here. ONBOARDING_CUSTOM_PAGE_2 becomes ONBOARDING_CUSTOM_PAGE.
    return when (this) {
        OnboardingContentTypeEntity.ONBOARDING_CUSTOM_PAGE_2 -> OnboardingContentTypeModel.ONBOARDING_CUSTOM_PAGE
        OnboardingContentTypeEntity.QUESTION -> OnboardingContentTypeModel.QUESTION
        OnboardingContentTypeEntity.PLACEMENT -> OnboardingContentTypeModel.PLACEMENT
    }
}

/**
 * This is a plain field copy, and inputType stays a raw string.
 */
fun InputFieldEntity.toInputFieldModel(): InputFieldModel {
    return InputFieldModel(
        icon = icon,
        id = id,
        inputType = inputType,
        label = label,
        slug = slug
    )
}

fun LevelEntity.toLevelModel(): LevelModel {
    return LevelModel(
        description = description,
        id = id,
        image = image,
        selfEvaluation = selfEvaluation,
        title = title,
        course = course,
    )
}
