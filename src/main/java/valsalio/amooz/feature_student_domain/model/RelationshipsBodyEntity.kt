/*
 * Both fields default to null, so an instance can be built with no arguments.
 */
package valsalio.amooz.feature_student_domain.model

data class RelationshipsBodyEntity(

    val uId: Int? = null,
    val type: String? = null,

)
