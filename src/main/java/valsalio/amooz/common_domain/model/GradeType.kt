/*
 * Grading strategies: Simple has no settings, while Comparator and Levenshtein carry thresholds
 * that all have defaults.
 */
package valsalio.amooz.common_domain.model

sealed class GradeType {
    data object Simple : GradeType()

    data class Comparator(
        val order: Boolean = false,
        val minPercent: Double = 1.0,
    ) : GradeType()

    /**
     * Limits come both as absolute edit distances and as fractions, each per word and per whole
     * input.
     */
    data class Levenshtein(
        val maxDistancePerWord: Int = 2,
        val maxDistancePerInput: Int = 2,
        val maxPercentPerWord: Double = 0.5,
        val maxPercentPerInput: Double = 0.1,
        val inputLen: Int? = null,
        val fallbackStrategy: LevenshteinFallbackStrategy = LevenshteinFallbackStrategy.MaxCommonWords
    ) : GradeType()
}
