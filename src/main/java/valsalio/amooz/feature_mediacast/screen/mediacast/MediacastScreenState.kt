/*
 * Holds, in one immutable snapshot, every value the mediacast screen works from: loading and error
 * status, course and mediacast identifiers, sentence text with its highlight styles, the media to
 * play, playback and download flags, reading-display preferences and dialog visibility. Every
 * field is a val with a default, so a bare constructor call gives the initial state, and each
 * change is made through copy(), which yields a new instance. List fields use ImmutableList, so
 * their contents cannot be changed in place through this state.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.FontSizeTypeModel
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common.model.media.LearningWithoutLeitnerStyle
import valsalio.amooz.common.model.media.LineSpacingType
import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_shared.component.feedback.ui.state.FeedbackState
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.PlayItemInfo

/**
 * Data-class equality compares every field, and sentenceStyleList is a list of lists, so its
 * nested contents also count toward equality. The two loading fields, loadingState and
 * cookedTextLoadingState, both start as Loading and are set separately, so one can finish before
 * the other. The nullable ids, names and media paths stay null until a copy supplies them. The
 * numeric download progress and the separate isMediaDownloading flag are likewise independent
 * fields.
 */
data class MediacastScreenState(
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val errorReason: Int? = null,
    val cookedTextLoadingState: LoadingBoxState = LoadingBoxState.Loading,

    val parentCourseId: Int? = null,
    val parentCourseName: String? = null,
    val parentSubCourseId: Int? = null,
    val parentSubCourseName: String? = null,
    val mediacastId: Int? = null,
    val mediacastTitle: String? = null,
    val nextSession: SessionEntity? = null,
    val simpleSentenceList: ImmutableList<SimpleSentenceModel> = persistentListOf(),
    val sentenceStyleList : ImmutableList<ImmutableList<HighlightableText>> = persistentListOf(),
    val selectedItems: ImmutableList<Int> = persistentListOf(),


    val video: String? = null,
    val audio: String? = null,
    val playItem: PlayItem = PlayItem(""),
    val playItemInfo: PlayItemInfo = PlayItemInfo("","","",0),

    val autoPlay: Boolean = true,
    val isPlaying: Boolean = false,
    val showQuote: Boolean = false,
    val downloadProgress: Int = 0,
    val isMediaDownloading: Boolean = false,
    val subtitleType: SubtitleType = SubtitleType.both,
    val scrollType: ScrollType = ScrollType.keep_in_midle,
    val mediaContentType: MediaContentType = MediaContentType.video,
    val askFromAI: Boolean = false,
    val faFontSize: FontSizeTypeModel = FontSizeTypeModel.medium,
    val enFontSize: FontSizeTypeModel = FontSizeTypeModel.medium,
    val faFontType: FontTypeModel = FontTypeModel.IranSansFaNum,
    val enFontType: FontTypeModel = FontTypeModel.Comme,
    val lineSpacing: LineSpacingType = LineSpacingType.normal,
    val learningWithoutLeitnerStyle: LearningWithoutLeitnerStyle = LearningWithoutLeitnerStyle.yellow_highlight,
    val screenMode: ScreenMode = ScreenMode.normal,
    val showExitDialog: Boolean = false,
    val feedback: FeedbackState? = null,
    val haveBlueLexeme: Boolean = false,
    val isFinished: Boolean = false,
    val isUnMarkationDialogVisible: Boolean = false,
    val mediacastSetting: MediacastSettingModel = MediacastSettingModel(),
    val doubleXp: Boolean = false,

    val onSelectMode: Boolean = false
)
