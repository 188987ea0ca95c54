package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.add
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.remove
import valsalio.amooz.common.model.LexemeContextTranslationType
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.extension.update
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared_domain.CookedTextTime
import valsalio.amooz.feature_shared_domain.VideoController

@HiltViewModel
class MediacastScreenViewModel @Inject constructor(
    val videoController: VideoController,
    private val resourceProvider: ResourceProvider,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val utilProvider: UtilProvider,
) : BaseViewModel() {
    private val _state = MutableStateFlow(MediacastScreenState())
    internal val state = _state.asStateFlow()
    /**
     * True only while a lexeme modal paused running playback.
     */
    var resumeAfterOnLexemeModalResult = false

    private val _uiEvent = MutableSharedFlow<MediacastScreenEvent>()
    val uiEvent = _uiEvent.asSharedFlow()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * onLexemeRequest needs it set first.
     */
    private lateinit var cookedTextTime: List<CookedTextTime>

    suspend fun onLexemeRequest(lexeme: HighlightableText, sentenceIndex: Int): LexemeModalAndToolTipModel {
            val orderedSentence = cookedTextTime.getOrNull(sentenceIndex)
            // The sentence text is found by matching its id to sentenceIndex, while the timing
            // comes from cookedTextTime by list position.
            val sentenceContent = state.value.simpleSentenceList.firstOrNull { it.id == sentenceIndex }
            val sentenceInMainLanguage = sentenceContent?.text
            val sentenceInTranslateLanguage = sentenceContent?.translate
            val lexemeContextTranslation = lexeme.translation_in_context?.firstOrNull()?.text
            val isTimeToReview = lexeme.type.isTimeToReview()
            // Playback is paused only if it was running, and the flag records that so
            // onLexemeModalResult resumes only in that case.
            if (videoController.isPlaying()) {
                videoController.pauseWithoutLog(state.value.playItem)
                resumeAfterOnLexemeModalResult = true
            }
            val translationInContextType = getAppStateUseCase("translation_in_context", getTrackTag())
            // Lexemes due for review, or those without a context translation, always use
            // BottomSheet. Otherwise the remote value is matched to an enum entry ignoring case,
            // and BottomSheet is the fallback when nothing matches.
            val finalTranslationInContextType = if (isTimeToReview || lexemeContextTranslation.isNullOrEmpty()) {
                LexemeContextTranslationType.BottomSheet
            } else {
                try {
                    LexemeContextTranslationType.entries.firstOrNull {
                        it.remoteValue.equals(
                            translationInContextType,
                            ignoreCase = true
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: LexemeContextTranslationType.BottomSheet
            }
            // If no sentence matches, the times fall back to 0 and the main sentence to an empty
            // string. A null mediacastId becomes 0.
            return LexemeModalAndToolTipModel(
                id = lexeme.id,
                isTimeToReview = isTimeToReview,
                mediacastId = state.value.mediacastId ?: 0,
                startMillis = orderedSentence?.start_time_millis ?: 0,
                endMillis = orderedSentence?.end_time_millis ?: 0,
                sentenceInMainLanguage = sentenceInMainLanguage ?: "",
                sentenceInTranslateLanguage = sentenceInTranslateLanguage,
                translateLexeme = lexemeContextTranslation,
                translationType = finalTranslationInContextType
            )
    }

    /**
     * Playback is restored before the result is parsed, so a malformed result still resumes the
     * video.
     */
    fun onLexemeModalResult(result: String) {
        videoController.setPlayingItem(state.value.playItem)
        if (resumeAfterOnLexemeModalResult) {
            viewModelScope.launch(Dispatchers.Main) {
                videoController.resumeWithoutLog(state.value.playItem)
                // The flag is cleared once playback resumes, so a later result does not resume it
                // again.
                resumeAfterOnLexemeModalResult = false
            }
        }
        // Parse failures are ignored, and a null model leaves the lexeme list unchanged.
        try {
            val model = Gson().fromJson(result, LexemeModalModel::class.java)
            model?.let {
                updateLexemeItem(it)
            }
        } catch (_: Exception) {

        }
    }

    fun onItemSelected(index: Int, selected: Boolean) {
        // Negative indexes are ignored.
        if (index <= -1) return
        videoController.pause(state.value.playItem)
        _state.update { it.copy(showQuote = false) }
        _state.update {
            it.copy(
                selectedItems =
                    if (selected) it.selectedItems.remove { index }.add { index }
                    else it.selectedItems.remove { index },
                simpleSentenceList = it.simpleSentenceList.update(
                    { item -> item.id == index },
                    { old ->
                        old.copy(
                            selected = selected
                        )
                    }
                ).toImmutableList()
            ).let {
                // Select mode stays shown while askFromAI is on, even after the last row is
                // deselected.
                it.copy(showSelectMode = it.selectedItems.isNotEmpty() || state.value.askFromAI)
            }
        }

    }

    fun showSelectMode() = Launch {
        videoController.pause(state.value.playItem)
        _state.update {
            it.copy(
                isSelectMode = true,
                screenMode = ScreenMode.normal,
                showSelectMode = true
            )
        }
    }

    private fun appendSentenceToBuilder(): String {
        // Selected ids are walked in ascending order; ids with no matching sentence are skipped.
        // With selection [3, 1] and SubtitleType.both this gives "text1\ntrans1\n\ntext3\ntrans3".
        // Blank parts are left out, and the last entry gets no trailing blank line.
        return state.value.selectedItems.sorted().withIndex().fold(StringBuilder()) { item, (index, item2) ->
            val isLast = index == state.value.selectedItems.lastIndex
            val type = state.value.subtitleType
            // Returning the unchanged builder skips ids with no sentence.
            val ce = state.value.simpleSentenceList.find { item2 == it.id } ?: return@fold item
            val shouldAddMainLanguage = ce.text.isNotBlank() &&
                    (type == SubtitleType.both || type == SubtitleType.main)
            val shouldAddTranslateLanguage = ce.translate.isNotBlank() &&
                    (type == SubtitleType.both || type == SubtitleType.transtale)
            item.apply {
                if (shouldAddMainLanguage) append(ce.text)
                if (shouldAddMainLanguage && shouldAddTranslateLanguage) appendLine()
                if (shouldAddTranslateLanguage) append(ce.translate)
                if (isLast.not() && (shouldAddMainLanguage || shouldAddTranslateLanguage)) appendLine().appendLine()
            }
        }.toString()
    }

    fun onCopy() = Launch {
        // With nothing selected, only the hint snackbar is shown and nothing is copied.
        if (state.value.selectedItems.isEmpty()) return@Launch _uiEvent.emit(MediacastScreenEvent.ShowSnackBar(
            SnackBarData(
                message = resourceProvider.getString(R.string.select_at_least_one_row_to_continue),
                backgroundColor = SnackBarDefaults.backgroundColorDefault,
                leadingIcon = R.drawable.ic_info,
                leadingIconPadding = padding
            )
        ))
        val text = appendSentenceToBuilder()
        val isCopied = utilProvider.copyToClipBoard(text, getViewModelName())
        if (isCopied) {
            _uiEvent.emit(MediacastScreenEvent.ShowSnackBar(
                SnackBarData(
                    message = resourceProvider.getString(R.string.text_copied_successfully),
                    backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                    leadingIcon = R.drawable.ic_copy_black_24dp,
                    leadingIconPadding = padding.takeIf { state.value.askFromAI },
                )
            ))
        }
        // In askFromAI mode the screen stays in select mode with the selection cleared. Otherwise
        // select mode is exited.
        if (state.value.askFromAI) {
            _state.update {
                it.copy(
                    simpleSentenceList = it.simpleSentenceList
                        .mapToImmutable { it.copy(selected = false) },
                    selectedItems = persistentListOf()
                )
            }
        } else {
            onExitSelectedMode()
        }
    }


}
