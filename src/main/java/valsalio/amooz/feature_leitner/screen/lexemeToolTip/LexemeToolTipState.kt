/*
 * Holds the full screen state for a tooltip that shows one lexeme: its modal data, definitions,
 * examples, dictionaries with the selected one and its web content, dialog and sheet flags, the
 * tap position, Leitner settings and delay options, loading status, network availability and
 * translations. Every property has a default, so the no-argument constructor gives a starting
 * state, and as a data class, changes are made by producing modified copies.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.leitner.LeitnerSettingModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_leitner.model.DefinitionWebContent
import valsalio.amooz.feature_leitner.model.DictionaryModel
import valsalio.amooz.feature_leitner.model.LeitnerDelayOption
import valsalio.amooz.feature_leitner.model.LexemeDefinitionsModel
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel

/**
 * Defaults: loading starts at LoadingBoxState.Loading, the network counts as unavailable, words
 * count as searchable, both geometry values are zero, and the translations start as empty strings
 * instead of null.
 */
data class LexemeToolTipState(
  val lexemeId: Long? = null,
  val lexemeModal: LexemeModalModel? = null,
  val lexemeDefinitions: LexemeDefinitionsModel? = null,
  val lexemeExamples: ImmutableList<LexemeExampleModel> = persistentListOf(),
  val dictionaries: ImmutableList<DictionaryModel> = persistentListOf(),
  val currentDictionary: DictionaryModel? = null,
  val currentDictionaryContent: DefinitionWebContent? = null,
  val showDictionaryDeleteDialog: Boolean = false,
  val showMeaningReviewSheet: Boolean = false,
  val showMeaningReviewButtons: Boolean = false,
  val isWordSearchable: Boolean = true,
  val clickFrame: Rect = Rect.Zero,
  val exactOffset: Offset = Offset.Zero,
  val showWordRemovalDialog: Boolean = false,
  val leitnerSetting: LeitnerSettingModel = LeitnerSettingModel(),
  val rememberDelayOptions: ImmutableList<LeitnerDelayOption> = persistentListOf(),
  val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
  val isNetworkAvailable: Boolean = false,
  val sentenceTranslation: String = "",
  val wordTranslationInContext: String = "",
)
