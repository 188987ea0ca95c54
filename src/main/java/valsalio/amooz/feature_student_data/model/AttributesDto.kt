/*
 * Pairs an attribute name with a value of any type, or null.
 */
package valsalio.amooz.feature_student_data.model

data class AttributesDto(
    val name: String,
    val value: Any?
)
