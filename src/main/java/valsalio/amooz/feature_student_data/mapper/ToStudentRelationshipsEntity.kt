/*
 * Converts a paged list of related students into domain form by mapping each student and passing
 * the pagination through.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.StudentRelationshipsDto
import valsalio.amooz.feature_student_data.model.StudentRelationshipsPaginationDto
import valsalio.amooz.feature_student_domain.model.StudentRelationshipsEntity
import valsalio.amooz.feature_student_domain.model.StudentRelationshipsPaginationEntity

/**
 * Students is mapped without a safe call, so it is a non-null list here. Order is kept, and an
 * empty list maps to an empty list.
 */
fun StudentRelationshipsPaginationDto.toStudentRelationshipsPaginationEntity() = StudentRelationshipsPaginationEntity(
    pagination = pagination,
    students = students.map { it.toStudentRelationshipsEntity() }
)
/**
 * Null follow flags default to false, and the rest are copied as they are.
 */
fun StudentRelationshipsDto.toStudentRelationshipsEntity() = StudentRelationshipsEntity(
    id = id,
    name = name,
    profile_pic = profile_pic,
    username = username,
    discourse_username = discourse_username,
    followsViewer = followsViewer ?: false,
    followedByViewer = followedByViewer ?: false,
    totalXp = totalXp
)
