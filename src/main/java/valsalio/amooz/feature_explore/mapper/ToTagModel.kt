/*
 * Maps explore tag entities to UI models field by field, handing nested rating and theming to
 * their own mappers and translating the tag type enum. The list helper and the search and
 * tags-courses mappers all build each tag through toTagModel.
 */
package valsalio.amooz.feature_explore.mapper

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_explore.model.ExploreTagTypeModel
import valsalio.amooz.feature_explore.model.TagModel
import valsalio.amooz.feature_explore.model.ThemingModel
import valsalio.amooz.feature_explore_domain.model.ExploreTagTypeEntity
import valsalio.amooz.feature_explore_domain.model.TagEntity
import valsalio.amooz.feature_explore_domain.model.ThemingEntity
import valsalio.amooz.feature_home.mapper.toRatingModel

/**
 * Returns an immutable list, so callers cannot change the mapped tags.
 */
fun List<TagEntity>.toTagsModel(): ImmutableList<TagModel>{
	return this.mapToImmutable { it.toTagModel() }
}

fun TagEntity.toTagModel(): TagModel {
	// A null rating or theming stays null instead of getting a default.
	return TagModel(
		id = id,
		rating = rating?.toRatingModel(),
		description = description,
		title = title,
		subTitle = subTitle,
		thumbnail = thumbnail,
		type = type.toExploreTagTypeModel(),
		theming = theming?.toThemingModel()
	)
}

fun ThemingEntity.toThemingModel(): ThemingModel {
	return ThemingModel(
		backgroundGradiantPrimaryLight = backgroundGradiantPrimaryLight,
		backgroundGradiantPrimaryDark = backgroundGradiantPrimaryDark,
		backgroundGradiantSecondaryLight = backgroundGradiantSecondaryLight,
		backgroundGradiantSecondaryDark = backgroundGradiantSecondaryDark,
		textColorLight = textColorLight,
		textColorDark = textColorDark,
		id = id
	)
}

fun ExploreTagTypeEntity.toExploreTagTypeModel(): ExploreTagTypeModel {
	// The when covers every enum constant, so a new entity constant fails to compile until it is
	// mapped here.
	return when (this) {
		ExploreTagTypeEntity.CATEGORY 	-> ExploreTagTypeModel.CATEGORY
		ExploreTagTypeEntity.TAG 		-> ExploreTagTypeModel.TAG
		ExploreTagTypeEntity.PEOPLE 	-> ExploreTagTypeModel.PEOPLE
		ExploreTagTypeEntity.NONE 		-> ExploreTagTypeModel.NONE
	}
}
