/*
 * Copies a badge entity's description, thumbnail and title into the model used by challenge items.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.feature_competition.model.BadgeItemModel
import valsalio.amooz.feature_competition_domain.model.BadgeItemEntity

fun BadgeItemEntity.toBadgeItemModel(): BadgeItemModel = BadgeItemModel(
    description = description,
    thumbnail = thumbnail,
    title = title,
)
