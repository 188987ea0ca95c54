package valsalio.amooz.common_domain.model

/**
 * Strategies for finding fallback acceptable inputs when not enough close matches are found
 */
enum class LevenshteinFallbackStrategy {
    /**
     * Return the first acceptable inputs
     */
    FirstAcceptable,

    /**
     * Sort by word count similarity to input and return closest matches
     */
    ClosestWordCount,

    /**
     * Sort by number of common words with input and return best matches
     */
    MaxCommonWords
}
