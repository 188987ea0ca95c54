/*
 * Holds the lexeme modal's whole UI state in one immutable data class. Every field has a default,
 * so an empty instance describes the starting screen: no lexeme or dictionary chosen, definitions
 * and examples marked as loading, the box in LoadingBoxState.Loading, the network flagged as
 * unavailable and the Meaning tab open.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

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
 * currentTabPage stores a LexemeModalTabs ordinal, so its default is 3 for Meaning, and reordering
 * that enum changes which tab a stored index selects. The lists use immutable persistent types and
 * every field is a val, so any update must go through copy.
 */
data class LexemeModalState(
    val lexemeModal: LexemeModalModel? = null,
    val lexemeDefinitions: LexemeDefinitionsModel? = null,
    val lexemeExamples: ImmutableList<LexemeExampleModel> = persistentListOf(),
    val dictionaries: ImmutableList<DictionaryModel> = persistentListOf(),
    val currentDictionary: DictionaryModel? = null,
    val currentDictionaryContent: DefinitionWebContent? = null,
    val showDictionaryDeleteDialog: Boolean = false,
    val currentTabPage: Int = LexemeModalTabs.Meaning.ordinal,
    val initExpandedSheet: Boolean = false,
    val showMeaningReviewSheet: Boolean = false,
    val showMeaningReviewButtons: Boolean = false,
    val isWordSearchable: Boolean = true,
    val loadingDefinitions: Boolean = true,
    val loadingExamples: Boolean = true,
    val showWordRemovalDialog: Boolean = false,
    val leitnerSetting: LeitnerSettingModel = LeitnerSettingModel(),
    val rememberDelayOptions: ImmutableList<LeitnerDelayOption> = persistentListOf(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val isNetworkAvailable: Boolean = false,
    val showLexemeContextTranslation: Boolean = false,
    val sentenceTranslation: String = "",
    val wordTranslationInContext: String = "",
)
