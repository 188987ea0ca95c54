/*
 * Converts a page of student-relationship entities into UI models. The page mapper keeps the
 * pagination as it is and maps each student, and each student's follow button state is derived
 * from whether the viewer follows them.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentRelationshipsModel
import valsalio.amooz.feature_student.model.StudentRelationshipsPaginationModel
import valsalio.amooz.feature_student_domain.model.StudentRelationshipsEntity
import valsalio.amooz.feature_student_domain.model.StudentRelationshipsPaginationEntity

/**
 * students is non-null here, so it is mapped directly with no null check.
 */
fun StudentRelationshipsPaginationEntity.toStudentRelationshipsPaginationModel() =
    StudentRelationshipsPaginationModel(
        pagination = pagination,
        students = students.mapToImmutable { it.toStudentRelationshipsModel() },
    )

/**
 * followState is derived only from followedByViewer. For example, true gives FOLLOWED and false
 * gives UNFOLLOWED, and followsViewer plays no part.
 */
fun StudentRelationshipsEntity.toStudentRelationshipsModel() = StudentRelationshipsModel(
    id = id,
    name = name,
    profile_pic = profile_pic,
    username = username,
    followsViewer = followsViewer,
    followedByViewer = followedByViewer,
    totalXp = totalXp,
    followState = if (followedByViewer) FollowState.FOLLOWED else FollowState.UNFOLLOWED
)
