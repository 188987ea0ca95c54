/*
 * Maps a page of tags and courses to its UI model, building tags with this package's toTagModel
 * and courses with the home-feature mapper; null lists stay null.
 */
package valsalio.amooz.feature_explore.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_explore.model.TagsCoursesModel
import valsalio.amooz.feature_explore_domain.model.TagsCoursesEntity
import valsalio.amooz.feature_home.mapper.toCourseModel

fun TagsCoursesEntity.toTagsCoursesModel(): TagsCoursesModel {
    return TagsCoursesModel(
        pagination = pagination,
        tags = tags?.mapToImmutable { it.toTagModel() },
        courses = courses?.mapToImmutable { it.toCourseModel() },
    )
}
