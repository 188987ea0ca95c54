/*
 * Maps a choice DTO to its domain entity, copying icon, id, label and slug unchanged.
 */
package valsalio.amooz.feature_onboarding_data.mapper

import valsalio.amooz.feature_onboarding_data.model.ChoiceDto
import valsalio.amooz.feature_onboarding_domain.model.ChoiceEntity

fun ChoiceDto.toChoiceEntity(): ChoiceEntity = ChoiceEntity(
    icon = icon,
    id = id,
    label = label,
    slug = slug,
)
