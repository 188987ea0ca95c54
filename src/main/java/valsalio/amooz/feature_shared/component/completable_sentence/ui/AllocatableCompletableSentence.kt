/*
 * Pairs a sentence model with observable Compose state for the selectable text allocated to it;
 * the state holds null until something is allocated.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

data class AllocatableCompletableSentence(
    val mainText: CompletableSentenceModel,
    var allocated: MutableState<CompletableSentenceModel.SelectableText?> = mutableStateOf(null)
)
