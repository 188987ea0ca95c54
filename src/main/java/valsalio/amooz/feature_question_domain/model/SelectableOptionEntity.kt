/*
 * Pairs a required integer id with the option's required display text.
 */
package valsalio.amooz.feature_question_domain.model

data class SelectableOptionEntity(
    val id:Int,
    val text:String,
)
