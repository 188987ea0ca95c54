/*
 * Groups two reassignable SelectableText lists; as a data class, equality compares list contents
 * and copy shares the same lists.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

data class TransientWithOptionsState(
    var filledList: List<CompletableSentenceModel.SelectableText>,
    var selectableTextForDraggable: List<CompletableSentenceModel.SelectableText>,
)
