/*
 * Converts network tag, rating and theming DTOs into domain entities, copying fields one to one.
 * toTagEntity hands the nested rating and theming objects to the other two mappers in this file,
 * and turns the raw type into ExploreTagTypeEntity through its from factory.
 */
package valsalio.amooz.feature_explore_data.mapper

import valsalio.amooz.common_data.model.RatingDto
import valsalio.amooz.common_domain.model.RatingEntity
import valsalio.amooz.feature_explore_data.model.TagDto
import valsalio.amooz.feature_explore_data.model.ThemingDto
import valsalio.amooz.feature_explore_domain.model.ExploreTagTypeEntity
import valsalio.amooz.feature_explore_domain.model.TagEntity
import valsalio.amooz.feature_explore_domain.model.ThemingEntity

/**
 * A null rating or theming stays null, so the tag itself is still built; how unknown type values
 * are handled is decided by ExploreTagTypeEntity.from.
 */
fun TagDto.toTagEntity() = TagEntity(
    id = id,
    rating = rating?.toRatingEntity(),
    description = description,
    title = title,
    subTitle = subTitle,
    thumbnail = thumbnail,
    type = ExploreTagTypeEntity.from(type),
    theming = theming?.toThemingEntity()
)

fun RatingDto.toRatingEntity() = RatingEntity(
    id = id,
    averageRating = averageRating,
    ratingCount = ratingCount
)

/**
 * Light and dark colour variants are copied unchanged, with no colour parsing here.
 */
fun ThemingDto.toThemingEntity() = ThemingEntity(
    backgroundGradiantPrimaryLight = backgroundGradiantPrimaryLight,
    backgroundGradiantPrimaryDark = backgroundGradiantPrimaryDark,
    backgroundGradiantSecondaryLight = backgroundGradiantSecondaryLight,
    backgroundGradiantSecondaryDark = backgroundGradiantSecondaryDark,
    textColorLight = textColorLight,
    textColorDark = textColorDark,
    id = id,
)
