/*
 * Holds an analyzed mediacast sentence as a list of simple sentence models plus styled
 * highlightable text, kept as nested lists.
 */
package valsalio.amooz.feature_mediacast.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText

data class AnalizedMediacastSentenceModel(
    val simpleSentenceModelList: ImmutableList<SimpleSentenceModel>,
    val styles: ImmutableList<ImmutableList<HighlightableText>>
)
