/*
 * Copies the four block and follow flags and the id of a relationship-status entity unchanged into
 * the UI model.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.RelationshipStatusModel
import valsalio.amooz.feature_student_domain.model.RelationshipStatusEntity

fun RelationshipStatusEntity.toRelationshipStatusModel() = RelationshipStatusModel(
    blocked_by_viewer = blocked_by_viewer,
    followed_by_viewer = followed_by_viewer,
    follows_viewer = follows_viewer,
    has_blocked_viewer = has_blocked_viewer,
    id = id
)
