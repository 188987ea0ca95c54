/*
 * Two orders for listing Leitner words: alphabetical or by easiness.
 */
package valsalio.amooz.feature_leitner.model

enum class LeitnerSoringModel {
    by_alphabet, by_easiness
}
