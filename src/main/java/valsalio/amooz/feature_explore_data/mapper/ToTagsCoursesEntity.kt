/*
 * Builds the domain result for an explore tags-and-courses response, passing pagination through
 * unchanged and unwrapping each course and tag from its data wrapper. Items whose data is null are
 * dropped by mapNotNull, so the output lists can be shorter than the response, while a null list
 * stays null.
 */
package valsalio.amooz.feature_explore_data.mapper

import valsalio.amooz.feature_explore_data.model.TagsCoursesDto
import valsalio.amooz.feature_explore_domain.model.TagsCoursesEntity
import valsalio.amooz.feature_home_data.mapper.toCourseEntity
import valsalio.amooz.feature_home_domain.model.CourseEntityState

fun TagsCoursesDto.toTagsCoursesEntity(): TagsCoursesEntity {
    return TagsCoursesEntity(
        pagination = pagination,
        courses = courses?.mapNotNull {
            // Every course gets the same fixed positional arguments: two zeros, false flags,
            // CourseEntityState.ACTIVE and nulls.
            it.data?.toCourseEntity(
                0,
                0,
                false,
                false,
                false,
                CourseEntityState.ACTIVE,
                false,
                null,
                null,
                null,
                null
            )
        },
        tags = tags?.mapNotNull {
            it.data?.toTagEntity()
        }
    )
}
