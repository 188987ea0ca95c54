/*
 * Holds one tip content block: a TipTypeModel tag plus nullable media, text, transcript, table,
 * dialogue and background fields.
 */
package valsalio.amooz.feature_tips.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * Only cells and hasShadedHeader are var and have defaults, an empty nested list and false; every
 * other property must be passed.
 */
data class TipModel(
    val type: TipTypeModel,
    val image: String?,
    val audio: PlayItem?,
    val video: PlayItem?,
    val title: String?,
    val transcript: TranscriptModel?,
    val description: String?,
    var cells: ImmutableList<ImmutableList<TranscriptModel>>? = persistentListOf(),
    var hasShadedHeader: Boolean? = false,
    val length: Int?,
    val dialogueLine : List<DialogueLineModel>?,
    val background: BackgroundModel?,
)
