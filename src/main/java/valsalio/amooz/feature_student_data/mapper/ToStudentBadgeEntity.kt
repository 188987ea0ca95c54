/*
 * Converts badges, either one at a time or as a whole list, into domain badges.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.StudentBadgeDto
import valsalio.amooz.feature_student_domain.model.StudentBadgeEntity

/**
 * Calls the single-item overload for each element and keeps the order. An empty list gives an
 * empty list.
 */
fun List<StudentBadgeDto>.toStudentBadgeEntity(): List<StudentBadgeEntity> {
    return map { it.toStudentBadgeEntity() }
}
fun StudentBadgeDto.toStudentBadgeEntity(): StudentBadgeEntity {
    return StudentBadgeEntity(
        id = id,
        created_at = created_at,
        description = description,
        thumbnail = thumbnail,
        title = title
    )
}
