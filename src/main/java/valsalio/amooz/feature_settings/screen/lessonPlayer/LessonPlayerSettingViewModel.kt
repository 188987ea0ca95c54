/*
 * Keeps the lesson player's media settings on screen in step with the value stored under the key
 * "LESSON_PLAYER_SETTING". An observer started at construction collects that stored value and
 * hands each new model to getData. getData turns the model into three lists of setting rows and
 * publishes them in one state update. onUpdateSetting only writes the store, so the screen changes
 * when the observer sees the written value. Dialog requests travel on a separate one-shot action
 * stream rather than through state.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.model.getTitle
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.LineTrackType
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.getTitle
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.feature_settings.model.SettingItemModel
import valsalio.amooz.feature_settings.model.SettingType

class LessonPlayerSettingViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateFlowUseCase: GetAppStateFlowUseCase,
) : BaseViewModel() {
    /**
     * Holds the model and the three row lists; it is replaced only by the update in getData.
     */
    private val _state = MutableStateFlow(LessonPlayerSettingState())
    internal val state: StateFlow<LessonPlayerSettingState> = _state
    /**
     * Written by the collector and read by the getData coroutine, which can run concurrently, so
     * each write must be visible to the other coroutine.
     */
    @Volatile
    private var latestSettingModel: MediacastSettingModel? = null
    /**
     * Created with no replay and no buffer, so emit waits for current collectors, and an action
     * emitted while nothing collects is dropped.
     */
    private val _uiAction = MutableSharedFlow<LessonPlayerSettingUiAction>()
    val uiAction: SharedFlow<LessonPlayerSettingUiAction> = _uiAction.asSharedFlow()

    /**
     * Starts observing at construction, so state fills without the screen having to request it.
     */
    init {
        observeLessonPlayer()
    }

    fun onUpdateSetting(setting: MediacastSettingModel) = LaunchIO {
        // Uses the same key the observer reads, so the write comes back through
        // observeLessonPlayer; state is not changed here directly.
        setAppStateUseCase("LESSON_PLAYER_SETTING", value = setting, trackTag = getViewModelName())
    }

    fun showDialog(type: SettingType) = Launch {
        _uiAction.emit(LessonPlayerSettingUiAction.ShowDialog(type))
    }

    fun dismissDialog() = Launch {
        _uiAction.emit(LessonPlayerSettingUiAction.DismissDialog)
    }
    /**
     * Requires that getAppStateFlowUseCase return a flow of nullable models for this key, falling
     * back to defaultVal.
     */
    private fun observeLessonPlayer() = Launch{
        getAppStateFlowUseCase(
            MediacastSettingModel::class.java,
            "LESSON_PLAYER_SETTING",
            trackTag = getViewModelName(),
            defaultVal = MediacastSettingModel()
        )
            .catch {  }
            .distinctUntilChanged()
            .collect{
                // A null from the store is shown as the default settings.
                val model = it ?: MediacastSettingModel()
                // Must be set before getData runs, because getData checks against this exact
                // instance before it publishes.
                latestSettingModel = model
                getData(model)
            }
    }
    /**
     * Runs in its own coroutine, so builds for quickly successive models can overlap. Only the
     * build whose model is still the latest one commits its rows.
     */
    private fun getData(mediacastSettingModel: MediacastSettingModel) = LaunchIO {
        val uiSetting = listOf(
            SettingItemModel(
                title = resourceProvider.getString(R.string.persian_textSize_and_font),
                firstTag = resourceProvider.getString(mediacastSettingModel.faFontSize.getTitle()),
                secondTag = resourceProvider.getString(mediacastSettingModel.faFontType.getTitle()),
                icon = R.drawable.ic_chevron_left_black_24dp,
                type = SettingType.PersianTextSizeAndFont
            ),
            SettingItemModel(
                title = resourceProvider.getString(R.string.english_textSize_and_font),
                firstTag = resourceProvider.getString(mediacastSettingModel.enFontSize.getTitle()),
                secondTag = resourceProvider.getString(mediacastSettingModel.enFontType.getTitle()),
                icon = R.drawable.ic_chevron_left_black_24dp,
                type = SettingType.EnglishTextSizeAndFont
            ),
            SettingItemModel(
                title = resourceProvider.getString(R.string.line_spacing),
                firstTag = resourceProvider.getString(mediacastSettingModel.lineSpacing.getTitle()),
                icon = R.drawable.ic_chevron_left_black_24dp,
                type = SettingType.LineSpacing
            ),
            SettingItemModel(
                title = resourceProvider.getString(R.string.auto_scroll_dialogs),
                isSwitchAble = true,
                checked = mediacastSettingModel.scrollType != ScrollType.off,
                paddingItem = PaddingValues(horizontal = 16.dp),
                type = SettingType.AutoScrollDialogs
            ),
            SettingItemModel(
                title = resourceProvider.getString(R.string.line_tracker_for_media),
                isSwitchAble = true,
                checked = mediacastSettingModel.lineTrack == LineTrackType.ActiveGradiantLine,
                paddingItem = PaddingValues(horizontal = 16.dp),
                type = SettingType.LineTrack
            ),
            SettingItemModel(
                title = resourceProvider.getString(R.string.word_display_style_leitner),
                firstTag = resourceProvider.getString(mediacastSettingModel.learningWithoutLeitnerStyle.getTitle()),
                icon = R.drawable.ic_chevron_left_black_24dp,
                type = SettingType.ContentDisplayStyle
            )
        )

        // For a valid speed the tag is the getTitle text, then a space, then the resolved label
        // string. For an invalid speed it is the getTitle text alone.
        val playbackSpeedTitle = buildString {
            append(MediaPlaybackSpeed.getTitle(mediacastSettingModel.playbackSpeed))
            // Only a valid speed gets its label appended
            if (MediaPlaybackSpeed.isValidPlaybackSpeed(mediacastSettingModel.playbackSpeed)) {
                append(" ")
                append(resourceProvider.getString(MediaPlaybackSpeed.getTitleWithLabel(mediacastSettingModel.playbackSpeed)))
            }
        }
        // Rows for the audio and video section: play priority, playback speed, text display mode
        // and the auto-play switch.
        val contentSettings = listOf(
            SettingItemModel(
                title = resourceProvider.getString(R.string.content_play_priority),
                firstTag = resourceProvider.getString(mediacastSettingModel.mediaContentType.getTitle()),
                icon = R.drawable.ic_chevron_left_black_24dp,
                type = SettingType.ContentPlayPriority
            ),
            SettingItemModel(
                title = resourceProvider.getString(R.string.play_back_speed),
                firstTag = playbackSpeedTitle,
                icon = R.drawable.ic_chevron_left_black_24dp,
                type = SettingType.PlaybackSpeed
            ),
            SettingItemModel(
                title = resourceProvider.getString(R.string.text_display_mode),
                firstTag = resourceProvider.getString(mediacastSettingModel.subtitleType.getTitle()),
                icon = R.drawable.ic_chevron_left_black_24dp,
                type = SettingType.TextDisplayMode
            ),
            SettingItemModel(
                title = resourceProvider.getString(R.string.auto_play_next_content),
                isSwitchAble = true,
                paddingItem = PaddingValues(horizontal = 16.dp),
                checked = mediacastSettingModel.autoPlayNext,
                type = SettingType.AutoPlayNextContent
            )
        )
        // A single row for the media load mode, kept in its own list so it can be placed as a
        // separate section.
        val loadSettings = listOf(
            SettingItemModel(
                title = resourceProvider.getString(R.string.loadMediaMode_mode),
                firstTag = resourceProvider.getString(mediacastSettingModel.mediaLoadMode.getTitle()),
                icon = R.drawable.ic_chevron_left_black_24dp,
                type = SettingType.MediaLoadMode
            )
        )

        // update can rerun this lambda if another writer changes state in between, so it stays
        // free of side effects.
        _state.update {
            // Uses an identity check, not equality. If a newer model arrived while this one was
            // being built, for example models A then B with A's build finishing last, A's rows are
            // discarded and state keeps B's rows.
            if (mediacastSettingModel !== latestSettingModel) return@update it
            it.copy(
                mediacastSettingModel = mediacastSettingModel,
                settingItemsText = uiSetting.toImmutableList(),
                settingItemsAudioAndVideo = contentSettings.toImmutableList(),
                settingItemsLoading = loadSettings.toImmutableList()
            )
        }
    }
}
