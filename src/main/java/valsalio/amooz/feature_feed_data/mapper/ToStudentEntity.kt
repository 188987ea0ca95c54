/*
 * Converts a student DTO and its nested profile data into domain entities, copying every field
 * unchanged.
 */
package valsalio.amooz.feature_feed_data.mapper

import valsalio.amooz.feature_feed_data.model.StudentDataDto
import valsalio.amooz.feature_feed_data.model.StudentDto
import valsalio.amooz.feature_feed_domain.model.StudentDataEntity
import valsalio.amooz.feature_feed_domain.model.StudentEntity

/**
 * A null data object yields a student holding only its id, not an error.
 */
fun StudentDto.toStudentEntity(): StudentEntity{
    return StudentEntity(
        data = data?.toStudentDataEntity(),
        id = id
    )
}

fun StudentDataDto.toStudentDataEntity(): StudentDataEntity{
    return StudentDataEntity(
        followedByViewer = followedByViewer,
        followsViewer = followsViewer,
        id = id,
        name = name,
        username = username,
        discourse_username = discourse_username,
        profilePic = profilePic
    )
}
