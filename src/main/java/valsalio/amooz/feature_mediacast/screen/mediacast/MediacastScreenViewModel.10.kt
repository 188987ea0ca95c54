package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.PlayItemSetting
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_shared_domain.VideoController

internal class MediacastScreenViewModel(
    private val videoController: VideoController,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val eventTracker: EventTracker
) : BaseViewModel() {

    private val _state = MutableStateFlow(MediacastScreenState())
    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()

    private var isAutoPlayNextEnabled = false

    private var sessionStartTime: Long = 0L
    /*
     Session Fields -------------------------------------------------------------------------------
     */
    private var sessionId: Int = 0
    private var lessonId: Int = 0

    fun loadSettings(
        setting: MediacastSettingModel,
        isMediaTypeChanged: Boolean
    ) {
        _state.update {
            it.copy(
                subtitleType = setting.subtitleType,
                scrollType = setting.scrollType,
                // Only overwrite mediaContentType when the media type changed
                mediaContentType = if (isMediaTypeChanged) setting.mediaContentType else it.mediaContentType,
                // Update individual settings from the source of truth model.
                faFontSize = setting.faFontSize,
                enFontSize = setting.enFontSize,
                faFontType = setting.faFontType,
                enFontType = setting.enFontType,
                lineSpacing = setting.lineSpacing,
                learningWithoutLeitnerStyle = setting.learningWithoutLeitnerStyle,
                mediacastSetting = setting,
            )
        }
        // This runs after the state update because setPlayerSettings reads mediacastSetting from
        // state; called earlier, it would push the previous repeat mode and speed to the player.
        setPlayerSettings()
        isAutoPlayNextEnabled = setting.autoPlayNext
    }

    fun saveSettings(setting: MediacastSettingModel): Job = viewModelScope.launch {
        // repeat mode and media content type are kept from the stored settings
        val currentSetting = getPlayerSettings()
        setAppStateUseCase(
            key = "LESSON_PLAYER_SETTING",
            type = setting.copy(
                repeatMode = currentSetting.repeatMode,
                mediaContentType = currentSetting.mediaContentType,
            ),
            section = getViewModelName()
        )
    }

    fun onSpeedSelected(playbackSpeed: Float): Job = viewModelScope.launch {
        // Every field except playbackSpeed is copied from the current state setting, so the rest
        // of the configuration is kept.
        val currentSetting = state.value.mediacastSetting
        updateSetting(
            currentSetting.copy(
                playbackSpeed = playbackSpeed
            )
        )
    }

    fun updateSetting(setting: MediacastSettingModel): Job = viewModelScope.launch {
        // isMediaTypeChanged is computed before loadSettings replaces mediacastSetting, so it
        // compares the incoming setting with the previous one. Swapping these steps would always
        // yield false.
        loadSettings(
            setting,
            isMediaTypeChanged = setting.mediaContentType != state.value.mediacastSetting.mediaContentType
        )
        // saveSettings starts its own coroutine and this Job does not wait for it, so the stored
        // value can lag behind state briefly.
        saveSettings(setting)
    }

    /*
     Event ----------------------------------------------------------------------------------------
     */
    private fun getSessionSpendTime(): Int = ((System.currentTimeMillis() - sessionStartTime) / 1000).toInt()

    private fun eventMediaControllerClick(scrollType: ScrollType){
        val scrollTypeLabel = when(scrollType){
            ScrollType.keep_in_midle -> "scroll_middle"
            ScrollType.keep_in_page -> "scroll_fullscreen"
            ScrollType.off -> "scroll_non"
        }
        eventTracker.trackMediaControllerClick(
            clickedData = scrollTypeLabel,
            pageContent = "player_screen",
            sessionId = sessionId,
            sessionTitle = state.value.playItemInfo.title
        )
    }

    private fun eventRepeatMode(repeatMode: RepeatMode) {
        // Any repeat mode other than sentence or file is reported as "repeat_non".
        val repeatModeLabel = when(repeatMode){
            RepeatMode.sentence -> "repeat_sentence"
            RepeatMode.file -> "repeat_file"
            else -> "repeat_non"
        }
        eventTracker.trackMediaControllerClick(
            clickedData = repeatModeLabel,
            pageContent = "player_screen",
            sessionId = sessionId,
            sessionTitle = state.value.playItemInfo.title
        )
    }

    /*
     Player Settings ------------------------------------------------------------------------------
     */
    fun setPlayerSettings() {
        val setting = state.value.mediacastSetting
        val item = state.value.playItem

        // The existing entry is looked up for videoController.playingItem, while the result is
        // stored under state's playItem below.
        val existing = videoController.getSetting(videoController.playingItem)

        // Only repeatMode and playbackSpeed are replaced; the other fields of the existing entry
        // carry over.
        val updated = existing?.copy(
            repeatMode = setting.repeatMode,
            playbackSpeed = setting.playbackSpeed
        )

        videoController.setSetting(
            item,
            updated ?: PlayItemSetting(
                null,
                null,
                setting.repeatMode,
                setting.playbackSpeed
            )
        )
    }

    private suspend fun getPlayerSettings(): MediacastSettingModel {
        // This must use the same key and section as saveSettings, or saved settings will not be
        // read back. When nothing is stored, a default MediacastSettingModel is returned.
        return getAppStateUseCase(
            returnType = MediacastSettingModel::class.java,
            key = "LESSON_PLAYER_SETTING",
            section = getViewModelName(),
            default = MediacastSettingModel()
        )
    }

    /*
     Session Events -------------------------------------------------------------------------------
     */
    private fun eventMediacastOpened(
        session: SessionEntity, // sessionId, sessionTitle, sessionType
        lesson: LessonEntity,   // lessonId
        course: CourseEntity,   // sub-course (main), parent-id, parent-title
    ){
        val mainCourseId = course.parentId
        val mainCourseTitle = course.parentTitle
        // A course whose id differs from its parentId is reported as a sub-course of that parent.
        // When the two ids are equal, the sub-course fields are sent as null.
        if (course.id != course.parentId){
            eventTracker.trackSessionEngagement(
                sessionId = session.id,
                sessionTitle = session.title,
                status = "opened",
                sessionType = session.type.name.lowercase(),
                null,
                xp = null,
                lessonId = lesson.id,
                mainCourseId = mainCourseId,
                mainCourseTitle = mainCourseTitle,
                subCourseId = course.id,
                subCourseTitle = course.title,
                spendTime = null
            )
        }else{
            eventTracker.trackSessionEngagement(
                sessionId = session.id,
                sessionTitle = session.title,
                status = "opened",
                sessionType = session.type.name.lowercase(),
                null,
                xp = null,
                lessonId = lesson.id,
                mainCourseId = mainCourseId,
                mainCourseTitle = mainCourseTitle,
                subCourseId = null,
                subCourseTitle = null,
                spendTime = null
            )
        }
    }

    /**
     * spendTime is whole seconds since sessionStartTime, truncated; for example 90,500 ms gives
     * 90.
     */
    private fun eventMediacastPassed(xp: Int) {
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionTitle = state.value.playItemInfo.title,
            status = "passed",
            sessionType = "mediacast",
            null,
            xp = xp,
            lessonId = lessonId,
            mainCourseId = state.value.parentCourseId,
            mainCourseTitle = state.value.parentCourseName,
            subCourseId = state.value.parentSubCourseId,
            subCourseTitle = state.value.parentSubCourseName,
            spendTime = getSessionSpendTime()
        )
    }

    /**
     * This sends the same fields as eventMediacastPassed and differs only in the status value.
     */
    private fun eventMediacastQuit(xp: Int){
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionTitle = state.value.playItemInfo.title,
            status = "mediacast_closed",
            sessionType = "mediacast",
            null,
            xp = xp,
            lessonId = lessonId,
            mainCourseId = state.value.parentCourseId,
            mainCourseTitle = state.value.parentCourseName,
            subCourseId = state.value.parentSubCourseId,
            subCourseTitle = state.value.parentSubCourseName,
            spendTime = getSessionSpendTime()
        )
    }
}
