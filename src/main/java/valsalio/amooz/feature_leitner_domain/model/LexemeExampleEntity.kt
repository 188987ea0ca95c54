/*
 * Describes one example tied to a lexeme through lexemeId, with nullable titles, descriptions,
 * thumbnail, media, sentence, start and end values, and an optional list of content segments.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LexemeExampleEntity(
    val id: Int,
    val lexemeId: Int,
    val type: LexemeExampleTypeEntity,
    val enTitle: String?,
    val faTitle: String?,
    val enDescription: String?,
    val faDescription: String?,
    val thumbnail: String?,
    val media: String?,
    val content: List<LexemeExampleContentEntity>?,
    val start: Int?,
    val end: Int?,
    val sentence: String?,
)
