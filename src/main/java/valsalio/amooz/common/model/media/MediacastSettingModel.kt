/*
 * Holds a user's media player settings, covering subtitles, scrolling, line tracking, content
 * type, repeat, speed, auto-play, loading, fonts, spacing and highlight style. Every field has a
 * default, so an empty constructor gives the starting settings. Because it is an immutable data
 * class, a change is made through copy().
 */
package valsalio.amooz.common.model.media

import valsalio.amooz.common.model.FontSizeTypeModel
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common_domain.model.RepeatMode

data class MediacastSettingModel(
    val subtitleType: SubtitleType = SubtitleType.both,
    val scrollType: ScrollType = ScrollType.keep_in_page,
    val lineTrack: LineTrackType = LineTrackType.ActiveGradiantLine,
    val mediaContentType: MediaContentType = MediaContentType.video,
    val repeatMode: RepeatMode = RepeatMode.off,
    val playbackSpeed: Float = MediaPlaybackSpeed.x1.getSpeed(),
    val autoPlayNext: Boolean = true,
    val mediaLoadMode: MediaLoadMode = MediaLoadMode.stream,
    val faFontSize: FontSizeTypeModel = FontSizeTypeModel.medium,
    val enFontSize: FontSizeTypeModel = FontSizeTypeModel.medium,
    val faFontType: FontTypeModel = FontTypeModel.IranSansFaNum,
    val enFontType: FontTypeModel = FontTypeModel.Comme,
    val lineSpacing: LineSpacingType = LineSpacingType.normal,
    val learningWithoutLeitnerStyle: LearningWithoutLeitnerStyle = LearningWithoutLeitnerStyle.yellow_highlight,
)
