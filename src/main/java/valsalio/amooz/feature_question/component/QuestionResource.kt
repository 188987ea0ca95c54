/*
 * Renders the media and text area of a question in Jetpack Compose, choosing one layout from which
 * fields of a QuestionResourceModel are set and whether dialogue sentences exist. QuestionResource
 * derives flags from the model and sentences, sends the resource to VoiceMedia, QuestionMedia or
 * LocalCompleteSentenceGapHint, and then lays out the dialogue or sentence items below it.
 * VoiceMedia shares the audio controller from LocalMediaControllerInfo. It registers state
 * listeners for the current resource and removes them when the resource changes or leaves
 * composition. Each transcript is drawn through LocalCompleteSentenceGapHint, so styling and hint
 * links are handled the same way everywhere.
 */
package valsalio.amooz.feature_question.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.feature_question.mapper.maxLineSpacing
import valsalio.amooz.feature_question.mapper.toStyleableTextInputMode
import valsalio.amooz.feature_question.model.QuestionResourceModel
import valsalio.amooz.feature_question.model.QuestionResourceTypeModel
import valsalio.amooz.feature_question.model.QuestionUiSpecsModel
import valsalio.amooz.feature_question.model.SentenceDialogueModel
import valsalio.amooz.feature_question.model.StylingModel
import valsalio.amooz.feature_question.model.TranscriptModel
import valsalio.amooz.feature_shared.VideoPlayer
import valsalio.amooz.feature_shared.component.MediaPlayerProgress
import valsalio.amooz.feature_shared.component.sentence.ui.SentenceWithFixGap
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.mapper.toClickableOffsets
import valsalio.amooz.feature_shared.mapper.toVoicePlayerState
import valsalio.amooz.feature_shared.model.VoicePlayerState

/**
 * Picks at most one resource layout through the if/else chain, so the earlier branch wins when
 * flags overlap. For example, a transcript with no main media, no cover image and an empty
 * sentence list gives the quick-listen hint. The same resource with one sentence gives the boxed
 * listen hint. A null sentence list gives neither.
 */
@Composable
fun ColumnScope.QuestionResource(
    model: QuestionResourceModel?,
    downloadProgress: Int,
    questionUiSpecs: QuestionUiSpecsModel,
    sentences: List<SentenceDialogueModel>?,
    speakQuestionTextStyles: List<StylingModel>,
    isActionEnabled: Boolean = true,
    useSpeakQuestionTextStyles: Boolean = false, // Controls which styles the dialogue sentences use
    onVoicePlayerClicked: () -> Unit,
    onSlowVoicePlayerClicked: () -> Unit,
    eventResourcePlayed: () -> Unit,
) {
    // The isNotEmpty and isEmpty checks against a nullable list are both false when sentences is
    // null, so isTypeListen and isTypeQuickListen can never both be true.
    val isTypeListen = model?.transcript != null && model.mainMedia == null && model.coverImage == null && sentences?.isNotEmpty() == true
    val isTypeQuickListen = model?.transcript != null && model.mainMedia == null && model.coverImage == null && sentences?.isEmpty() == true

    // Whenever showVoiceAndContent is true, showDualVoice is also true. Inside VoiceMedia the when
    // block checks showVoiceAndContent first, so the dual player appears only for audio without a
    // transcript.
    val showVoiceAndContent = model?.transcript != null && model.mainMedia != null && model.mainMediaType == QuestionResourceTypeModel.AUDIO && model.coverImage == null
    val showDualVoice = model?.mainMedia != null && model.mainMediaType == QuestionResourceTypeModel.AUDIO && model.coverImage == null

    val isDialogue = questionUiSpecs == QuestionUiSpecsModel.DIALOGUE
    // Because && binds tighter than ||, any non-null coverImage makes this true whatever the media
    // type. Audio with a cover image therefore fails showDualVoice and reaches QuestionMedia,
    // which shows the cover image instead.
    val showVideoOrImage = model?.mainMedia != null && model.mainMediaType.isAny(
        QuestionResourceTypeModel.VIDEO,
        QuestionResourceTypeModel.IMAGE,
        QuestionResourceTypeModel.UNKNOWN,
    ) || model?.coverImage != null

    // True whenever any resource branch above drew something. It decides whether the 24dp
    // separators around the sentence section are added.
    val showContent = isTypeQuickListen || showVoiceAndContent || showDualVoice || showVideoOrImage || isTypeListen

    if (isTypeQuickListen) {
        LocalCompleteSentenceGapHint(
            model = model?.transcript,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp)
        )
    } else if (isTypeListen){

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(MainTheme.colors.primaryMinimum),
        ) {
            LocalCompleteSentenceGapHint(
                model = model?.transcript,
                modifier = Modifier.padding(16.dp)
            )
        }
    } else if (showVoiceAndContent || showDualVoice) {
        VoiceMedia(
            showVoiceAndContent = showVoiceAndContent,
            showDualVoice = showDualVoice,
            resource = model,
            textStyles = speakQuestionTextStyles,
            isActionEnabled = isActionEnabled,
            eventResourcePlayed = eventResourcePlayed,
            onVoicePlayerClicked = onVoicePlayerClicked,
            onSlowVoicePlayerClicked = onSlowVoicePlayerClicked
        )
    } else if (showVideoOrImage) {
        QuestionMedia(
            model = model,
            downloadProgress = downloadProgress,
            isActionEnabled = isActionEnabled,
            onVoicePlayerClicked = onVoicePlayerClicked,
            eventResourcePlayed = eventResourcePlayed
        )
    }

    // Dialogue layout takes priority over the sentence list and is drawn even when sentences is
    // null or empty.
    if (isDialogue) {
        if (showContent) {
            Spacer(modifier = Modifier.height(24.dp))
        }
        DialogueList(sentences)
        Spacer(
            modifier = Modifier.height(16.dp),
        )
    } else if (sentences?.isNotEmpty() == true) {
        if (showContent) {
            Spacer(modifier = Modifier.height(24.dp))
        }
        sentences.forEachIndexed { index, item ->
            val isAudio = !item.audio?.url.isNullOrEmpty()
            // Only items with a non-empty audio URL get a player; text-only items fall through to
            // a plain gap hint.
            if (isAudio) {
                // Wraps the item in a resource of type AUDIO so VoiceMedia can render it. The
                // VoiceAndContent branch plays audio through the controller directly, so the empty
                // click callbacks below do not stop playback.
                val resourceVoice = QuestionResourceModel(
                    null,
                    item.audio,
                    QuestionResourceTypeModel.AUDIO,
                    null,
                    item.text,
                )
                // Sentence audio can either share the question-wide speak styles or use the item's
                // own styling, which becomes an empty list when absent.
                val textStyles = if (useSpeakQuestionTextStyles) {
                    speakQuestionTextStyles
                } else {
                    item.text?.styling.orEmpty()
                }
                // autoPlay is false so a list of audio sentences does not start playing on its
                // own. Only the question's main audio auto-plays.
                VoiceMedia(
                    showVoiceAndContent = true,
                    showDualVoice = false,
                    resource = resourceVoice,
                    textStyles = textStyles,
                    isActionEnabled = isActionEnabled,
                    eventResourcePlayed = eventResourcePlayed,
                    onVoicePlayerClicked = {},
                    onSlowVoicePlayerClicked = {},
                    autoPlay = false,
                )
            } else {
                LocalCompleteSentenceGapHint(
                    model = item.text,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                )
            }
            // Three sentences give gaps of 16, 16 and 24dp. When showContent is true, the spacer
            // after the loop adds another 24dp.
            Spacer(modifier = Modifier.height(if (sentences.lastIndex == index) 24.dp else 16.dp))
        }
    }
    if (showContent) {
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Keeps one player state for the main audio and one for the slow audio. Controller listeners push
 * updates into these states, and the flags pick a single-player-with-transcript row or a dual
 * player. Playback through the controller is started here only for auto-play and for the play
 * button in the transcript row.
 */
@Composable
fun VoiceMedia(
    showVoiceAndContent: Boolean,
    showDualVoice: Boolean,
    resource: QuestionResourceModel?,
    textStyles: List<StylingModel>,
    autoPlay: Boolean = true,
    isActionEnabled: Boolean,
    eventResourcePlayed: () -> Unit,
    onVoicePlayerClicked: () -> Unit,
    onSlowVoicePlayerClicked: () -> Unit,
) {
    // Holds the state fed by controller callbacks; reading value below makes the player recompose
    // on each update.
    val normalVoicePlayerState = remember {
        mutableStateOf(VoicePlayerState())
    }
    val slowVoicePlayerState = remember {
        mutableStateOf(VoicePlayerState())
    }
    val controller = LocalMediaControllerInfo.current
    val videoController = LocalVideoControllerInfo.current
    // Survives recreation so the main audio auto-plays only once
    val autoStartPlaying = rememberSaveable {
        mutableStateOf(false)
    }
    // Keyed on resource, so a new resource removes the old listeners in onDispose before
    // registering new ones, and listeners do not pile up on the shared controller.
    DisposableEffect(
        resource
    ) {
        controller?.addListener(resource?.mainMedia) {
            normalVoicePlayerState.value = it.toVoicePlayerState()
        }
        controller?.addListener(resource?.slowAudio) {
            slowVoicePlayerState.value = it.toVoicePlayerState()
        }
        // autoStartPlaying is saved with no key, so once set it stays true for this call site. A
        // later resource in the same slot is therefore not auto-played.
        if (autoPlay && !autoStartPlaying.value) {
            controller?.playAudio(resource?.mainMedia)
            autoStartPlaying.value = true
        }
        onDispose {
            controller?.removeListeners(
                resource?.mainMedia,
                resource?.slowAudio,
            )
        }
    }
    when {
        showVoiceAndContent -> {
            VoiceAndContent(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .testTag("LISTEN_ISOLATION_VOICE_AND_CONTENT"),
                playerState = normalVoicePlayerState.value,
                onPlayClicked = {
                    if (isActionEnabled) {
                        // Pauses any playing video first so video and audio do not play at the
                        // same time.
                        if (videoController?.isPlaying == true) {
                            videoController.pause(videoController.playingItem)
                        }
                        // Acts as a toggle on the controller as a whole. If it reports anything
                        // playing, that is paused instead of this audio being started; otherwise
                        // the played event fires before playback starts.
                        if (controller?.isPlaying == true) {
                            controller.pause()
                        } else {
                            eventResourcePlayed()
                            controller?.playAudio(resource?.mainMedia)
                        }
                    }
                },
                content = {
                    LocalCompleteSentenceGapHint(
                        model = resource?.transcript,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .align(Alignment.CenterVertically)
                            .background(MainTheme.colors.primaryMinimum),
                        styling = textStyles
                    )
                }
            )
        }
        // Clicks are passed to the caller's callbacks rather than the controller. The slow button
        // is shown only when a slow audio exists.
        showDualVoice -> {
            DualVoicePlayer(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("LISTEN_DUAL_VOICE"),
                normalPlayerState = normalVoicePlayerState.value,
                slowPlayerState = slowVoicePlayerState.value,
                showSlowPlayer = resource?.slowAudio != null,
                normalOnClick = onVoicePlayerClicked,
                slowOnClick = onSlowVoicePlayerClicked,
            )
        }
    }
}

/**
 * Puts the video player or an image in a rounded card, followed by the transcript when it has
 * content. Audio with a cover image also lands here, showing the cover with a progress overlay.
 */
@Composable
fun QuestionMedia(
    model: QuestionResourceModel?,
    downloadProgress: Int,
    isActionEnabled: Boolean,
    onVoicePlayerClicked: () -> Unit,
    eventResourcePlayed: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    // heightIn caps the LazyColumn at ten screen heights. This keeps its height constraint finite
    // even if the parent measures it with unbounded height.
    LazyColumn(
        modifier = Modifier
            .width(screenWidth)
            .heightIn(max = screenHeight * 10)
            .padding(start = 16.dp, end = 16.dp)
            .clip(MainTheme.shapes.round8)
            .background(MainTheme.colors.primaryMinimum),
    ) {
        // A video type with null mainMedia adds no media item, leaving only the transcript item if
        // there is one.
        if (model?.mainMediaType == QuestionResourceTypeModel.VIDEO) {
            model.mainMedia?.let {
                item {
                    VideoPlayer(
                        playItem = it,
                        downloadProgress = downloadProgress,
                        eventResourcePlayed = eventResourcePlayed,
                        isActionEnabled = isActionEnabled,
                    )
                }
            }
        } else {
            item {
                // UNKNOWN maps to an empty string, IMAGE to the media URL, and AUDIO or NONE to
                // the cover image. For example, an audio question with a cover image loads the
                // cover here.
                val imageUrl = when (model?.mainMediaType) {
                    QuestionResourceTypeModel.UNKNOWN -> ""
                    QuestionResourceTypeModel.IMAGE -> model.mainMedia?.url
                    QuestionResourceTypeModel.AUDIO, QuestionResourceTypeModel.NONE -> model.coverImage
                    else -> ""
                }
                Box {
                    ImageLoader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .iif(model?.mainMediaType.isAny(QuestionResourceTypeModel.AUDIO)) {
                                clickableNoRipple(
                                    onClick = onVoicePlayerClicked,
                                )
                            },
                        model = imageUrl,
                        placeholderRes = R.drawable.placeholder,
                        contentScale = ContentScale.Crop,
                    )
                    // The progress overlay sits in the same Box as the image, so it is drawn on
                    // top of the cover.
                    if (model?.mainMediaType.isAny(QuestionResourceTypeModel.AUDIO)) {
                        model?.mainMedia?.let {
                            MediaPlayerProgress(
                                item = it,
                                onPlayClick = onVoicePlayerClicked,
                            )
                        }
                    }
                }
            }
        }
        // Checks content rather than the transcript object, so a transcript with null content adds
        // no item.
        if (model?.transcript?.content != null) {
            item {
                LocalCompleteSentenceGapHint(
                    model = model.transcript,
                    modifier = Modifier
                        .padding(16.dp)
                )
            }
        }
    }
}

/**
 * Shows a transcript as clickable gap text whose hint ranges become links. Styling defaults to the
 * transcript's own styles, but callers can override it, as VoiceMedia does with the speak styles.
 */
@Composable
internal fun LocalCompleteSentenceGapHint(
    model: TranscriptModel?,
    modifier: Modifier = Modifier,
    styling: List<StylingModel>? = model?.styling,
) {
    // Null content becomes empty text. The line height comes from the largest line spacing in the
    // styles, with the theme's body line height as the fallback. TextDirection.Content lays out
    // each text from its own characters, so mixed-direction sentences render correctly.
    SentenceWithFixGap(
        text = model?.content.orEmpty(),
        modifier = modifier
            .fillMaxWidth(),
        isClickable = true,
        textStyles = styling.toStyleableTextInputMode(),
        linkData = model?.hints.toClickableOffsets(),
        style = TextStyle(
            textDirection = TextDirection.Content,
            lineHeight = styling.maxLineSpacing()?.sp ?: MainTheme.typography.enBody.lineHeight,
        ),
    )
}

// The question audio's player beside its transcript, for audio questions without a cover image.
@Composable
private fun VoiceAndContent(
    modifier: Modifier = Modifier,
    playerState: VoicePlayerState,
    onPlayClicked: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The player comes first and the content takes the rest of the row. Because content runs in
    // RowScope, callers can align it, as VoiceMedia does with CenterVertically.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        VoicePlayer(state = playerState, onClick = onPlayClicked)
        content()
    }
}
