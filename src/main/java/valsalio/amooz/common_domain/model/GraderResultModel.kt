/*
 * Carries a grading result: whether an input was accepted, which input matched, and lists of
 * integer position pairs.
 */
package valsalio.amooz.common_domain.model

data class GraderResultModel(
    var accepted: Boolean = false,
    var acceptedInput: String? = null,
    val wrongInputWordsPositions: List<Pair<Int, Int>>? = null,
    val wrongAcceptableWordsPositions: List<Pair<Int, Int>>? = null,
)
