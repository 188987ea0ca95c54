/*
 * One content block of a tip: type tags its kind, cells holds rows of transcript cells, and other
 * fields may be null.
 */
package valsalio.amooz.feature_tips_domain.model

data class TipEntity(
    val type: TipTypeEntity,
    val image: String?,
    val audio: String?,
    val video: String?,
    val title: String?,
    val transcript: TranscriptEntity?,
    val description: String?,
    var cells: List<List<TranscriptEntity>>? = mutableListOf(),
    var hasShadedHeader: Boolean? = false,
    val length: Int?,
    val dialogueLine: List<DialogueLineEntity>?,
    val background: BackgroundEntity?
)
