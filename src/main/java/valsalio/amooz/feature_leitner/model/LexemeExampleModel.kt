/*
 * Describes one example of a lexeme: its type, optional titles, descriptions, thumbnail, media and
 * timed content segments, with a play item for the media and helpers that report which optional
 * parts are present.
 */
package valsalio.amooz.feature_leitner.model

import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * When no playItem is passed, it is built from media.toString(), so a null media gives the text
 * "null".
 */
data class LexemeExampleModel(
    val id: Int,
    val lexemeId: Int,
    val type: LexemeExampleTypeModel,
    val enTitle: String?,
    val faTitle: String?,
    val enDescription: String?,
    val faDescription: String?,
    val thumbnail: String?,
    val media: String?,
    val content: List<LexemeExampleContentModel>?,
    val isCustom: Boolean = false,
    val start: Int?,
    val end: Int?,
    val sentence: String?,
    val playItem: PlayItem = PlayItem(media.toString())
){
    /**
     * Each check treats null, empty or whitespace-only text as absent, and only the English fields
     * are checked.
     */
    fun haveTitle() = !enTitle.isNullOrBlank()
    fun haveDescription() = !enDescription.isNullOrBlank()
    fun haveMedia() = !media.isNullOrBlank()
    fun haveThumbnail() = !thumbnail.isNullOrBlank()
}
