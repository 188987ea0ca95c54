/*
 * Copies a badge DTO's description, thumbnail and title, in that order, into a badge entity.
 */
package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.feature_competition_data.model.BadgeItemDto
import valsalio.amooz.feature_competition_domain.model.BadgeItemEntity

fun BadgeItemDto.toBadgeItemEntity() =
    BadgeItemEntity(description, thumbnail, title)
