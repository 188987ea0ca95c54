/*
 * Copies a relationship status from the response model into the domain model.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.RelationshipStatusDto
import valsalio.amooz.feature_student_domain.model.RelationshipStatusEntity

/**
 * The block and follow flags are copied without defaults, so a null flag stays null if the types
 * allow it.
 */
fun RelationshipStatusDto.toRelationshipStatusEntity(): RelationshipStatusEntity{
   return RelationshipStatusEntity(
       blocked_by_viewer = blocked_by_viewer,
       followed_by_viewer = followed_by_viewer,
       follows_viewer = follows_viewer,
       has_blocked_viewer = has_blocked_viewer,
       id = id
   )
}
