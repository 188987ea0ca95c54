/*
 * Raw grader settings in which every field is nullable and defaults to null.
 */
package valsalio.amooz.common_domain.model

data class GraderModel(
    val auto: Boolean? = null,
    val lenient: String? = null,
    val orig : String? = null,
    val to: Int? = null,
    val type: String? = null
)
