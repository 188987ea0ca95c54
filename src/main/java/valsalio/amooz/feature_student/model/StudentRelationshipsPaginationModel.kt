/*
 * Pairs optional pagination data with an optional immutable student list; both default to null.
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.Pagination

data class StudentRelationshipsPaginationModel(
    val pagination: Pagination? = null,
    val students: ImmutableList<StudentRelationshipsModel>? = null
)
