/*
 * Converts an explore domain entity into its UI model, mapping explores, tags and courses
 * separately so that any null section stays null.
 */
package valsalio.amooz.feature_explore.mapper

import kotlinx.collections.immutable.toImmutableList

import valsalio.amooz.feature_explore.model.ExploreFullDataModel
import valsalio.amooz.feature_explore_domain.model.ExploreFullDataEntity
import valsalio.amooz.feature_home.mapper.toCourseModel

fun ExploreFullDataEntity.toExploreFullDataModel(): ExploreFullDataModel {
    return ExploreFullDataModel(
        explores = explores?.toExploresModel(),
        tags = tags?.toTagsModel(),
        courses = courses?.toCourseModel()?.toImmutableList()
    )
}
