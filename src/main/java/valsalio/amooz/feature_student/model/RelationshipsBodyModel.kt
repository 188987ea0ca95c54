/*
 * Holds an optional uId and type, both null unless given.
 */
package valsalio.amooz.feature_student.model

data class RelationshipsBodyModel(
    val uId: Int? = null,
    val type: String? = null,
)
