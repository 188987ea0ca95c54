/*
 * Holds one explanation entry; both fields default to null, so an empty instance needs no
 * arguments.
 */
package valsalio.amooz.feature_competition.model

data class ExplanationCartModel(
    val description: String? = null,
    val thumbnail: String? = null,
)
