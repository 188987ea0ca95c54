/*
 * Copies a domain ChoiceEntity field by field into the UI ChoiceModel, changing no values.
 */
package valsalio.amooz.feature_onboarding.mapper

import valsalio.amooz.feature_onboarding.model.ChoiceModel
import valsalio.amooz.feature_onboarding_domain.model.ChoiceEntity

fun ChoiceEntity.toChoiceModel(): ChoiceModel {
    return ChoiceModel(
        icon = icon,
        id = id,
        label = label,
        slug = slug,
    )
}
