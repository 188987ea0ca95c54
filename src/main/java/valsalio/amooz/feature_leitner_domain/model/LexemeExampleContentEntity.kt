/*
 * Holds one example text segment whose start and end times may be null.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LexemeExampleContentEntity(
    val startTime: Int?,
    val endTime: Int?,
    val enText: String?,
    val faText: String?,
)
