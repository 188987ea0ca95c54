/*
 * Finds the first occurrence of subText in text, keeps up to contextWords words on each side of
 * it, and adds "…" on each side where words were cut off. It returns null when subText is not
 * present.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

class ExtractStringContextUseCase @Inject constructor() {
    operator fun invoke(
        text: String,
        subText: String,
        ellipsize: Boolean = true,
        contextWords: Int
    ): String? {
        // Adds one because splitting on spaces leaves an empty piece next to subText. For example,
        // "one two " splits into ["one","two",""], and that empty piece uses up one of the slots.
        val contextWords = contextWords + 1
        val positionSubString = text.indexOf(subText)

        if (positionSubString == -1) return null

        val leftPart = text.substring(startIndex = 0, endIndex = positionSubString)
            .split(" ")
        val rightPart =
            text.substring(startIndex = positionSubString + subText.length)
                .split(" ")

        val leftContext = leftPart.takeLast(contextWords).joinToString(" ")
        val rightContext = rightPart.take(contextWords).joinToString(" ")

        // Joined without separators because the kept pieces already carry the spaces. For "one two
        // three four five" with subText "three" and contextWords 1, the result is "…two three
        // four…".
        val context = leftContext + subText + rightContext

        return (if (leftPart.size > contextWords && ellipsize) "…" else "") + context + (if (rightPart.size > contextWords && ellipsize) "…" else "")
    }

}
