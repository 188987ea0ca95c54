/*
 * Renders a chat composer that switches between a voice mode, centred on a large mic button, and a
 * typing mode with a text field beside a smaller send button. A ChatInputTouchState, rebuilt
 * whenever the incoming state changes, holds the recording and lock flags, the current mode and
 * the mic scale. The composable reads those values to choose which icons, hint, animation and
 * buttons appear, and the pointerInteropFilter extension below passes raw mic touches to it. The
 * keyboard toggle changes that detector's mode, and the laid-out height of whichever part is
 * active is reported upward in pixels through onChatInputStateChanged.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CircularProgressIndicator
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.theme.MainTheme

/**
 * Callers own value and status, but the mode on screen comes from the detector's state. The state
 * argument only sets its starting value; after that the keyboard toggle changes it locally.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChatInput(
    modifier: Modifier = Modifier,
    value: String,
    status: RecordingStatus,
    isEnabled: Boolean = true,
    canUseInputText:Boolean = true,
    isLoading: Boolean = false,
    state: ChatInputState = ChatInputState.voice,
    onValueChange: (String) -> Unit,
    onRecordingStatusChanged: (RecordingStatus) -> Unit,
    onChatInputStateChanged: (Int)->Unit,
    onSendText: () -> Unit
) {
    // The box has a fixed 165dp height with content aligned to the bottom, which leaves room above
    // the input row for the Lottie animation and the stacked icons. Its maxWidth, in pixels, is
    // handed to the detector.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(165.dp), contentAlignment = Alignment.BottomCenter, propagateMinConstraints = false
    ) {
        // Keyed on state, so a new detector is built only when the caller passes a different
        // state. The width, the callbacks and the no-op lambda are captured at that moment and are
        // not refreshed by later recompositions.
        val dragAndDropDetector = remember(state) {
            ChatInputTouchState(
                RequestDisallowInterceptTouchEvent(),
                this@BoxWithConstraints.constraints.maxWidth,
                state,
                onRecordingStatusChanged,
                {},
                onSendText
            )
        }
        // Runs once for each distinct status value rather than on every recomposition, and passes
        // the current detector along with it.
        LaunchedEffect(key1 = status) {
            logRecordingStatus(status, dragAndDropDetector)
        }

        if (dragAndDropDetector.isRecording) {
            val compositionVoice by rememberLottieComposition(
                spec =
                LottieCompositionSpec.RawRes(R.raw.lottie_file_voice_recording)
            )
            // Drawn before the Column, so it sits beneath the controls. It is 125dp, centred and
            // pushed 22dp down, and loops for as long as recording lasts.
            LottieAnimation(
                composition = compositionVoice,
                modifier = Modifier
                    .offset(y = 22.dp)
                    .size(125.dp)
                    .align(Alignment.Center),
                isPlaying = dragAndDropDetector.isRecording,
                iterations = LottieConstants.IterateForever,
                maintainOriginalImageBounds = true,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
                clipToCompositionBounds = false
            )
        }

        Column(horizontalAlignment = Alignment.CenterHorizontally) {


            // This lock icon and the expand-less icon below it appear together, and only while a
            // recording is active and not yet locked. Locking removes both.
            if (dragAndDropDetector.isRecording && !dragAndDropDetector.isLocked)
                Icon(
                    painter = painterResource(valsalio.amooz.common.R.drawable.ic_lock_black_24dp),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(24.dp),
                    tint = MainTheme.colors.blackFlexible
                )
            if (dragAndDropDetector.isRecording && !dragAndDropDetector.isLocked) {
                Icon(
                    painter = painterResource(
                        R.drawable.ic_grade_expand_less_black_24dp
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(24.dp),
                    tint = MainTheme.colors.blackFlexible
                )
            }
            // The hint needs both the detector's hintVisible flag and voice mode, so it never
            // shows while typing.
            if (dragAndDropDetector.hintVisible && dragAndDropDetector.state == ChatInputState.voice) Text(
                text = stringResource(id = R.string.voiceRecordHint),
                style = MainTheme.typography.faTag.copy(color = MainTheme.colors.grey3)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = if (dragAndDropDetector.state != ChatInputState.voice) MainTheme.colors.whiteFlexible else Color.Transparent
                    )
                    .onGloballyPositioned {
                        // Only in typing mode does the whole row report its height. In voice mode
                        // the mic box reports instead, so each mode has exactly one source feeding
                        // the callback.
                        if (dragAndDropDetector.state != ChatInputState.voice)onChatInputStateChanged( it.size.height)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This weighted box takes the width left over by the mic button. In voice mode it
                // shares that space equally with the trailing spacer, which centres the mic.
                Box(modifier = Modifier.weight(1f)) {
                    if (dragAndDropDetector.isRecording) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(start = 16.dp)
                                .size(56.dp)
                                .clip(CircleShape)
                                .background(MainTheme.colors.error)
                                .clickableNoRipple {
                                    // The local flag is cleared before the caller is told none, so
                                    // the cancel button and the Lottie animation disappear
                                    // straight from this state change.
                                    dragAndDropDetector.isRecording = false
                                    onRecordingStatusChanged(RecordingStatus.none)
                                }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close_black_24dp),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.Center), tint = MainTheme.colors.whiteFix
                            )

                        }
                    } else if (!dragAndDropDetector.isRecording && canUseInputText) {
                        // Corner radius animates between 48dp in voice mode and 8dp in typing
                        // mode. At the 56dp voice height that makes the toggle pill-like; in
                        // typing mode it gives a lightly rounded field.
                        val offsetIconKeyboard by animateDpAsState(
                            if (dragAndDropDetector.state == ChatInputState.voice) 48.dp else 8.dp
                        )
                        val elevation by animateDpAsState(
                            if (dragAndDropDetector.state == ChatInputState.voice) 56.dp else 36.dp
                        )
                        val color =
                            if (isEnabled) MainTheme.colors.accent3 else MainTheme.colors.disable
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(
                                    start = 16.dp,
                                    end = if (dragAndDropDetector.state == ChatInputState.voice) 0.dp else 8.dp
                                )
                                .padding(vertical = 8.dp)
                                .heightIn(min = elevation)
                                .widthIn(min = 56.dp)
                                .clip(RoundedCornerShape(offsetIconKeyboard))
                                .background(color)
                                .clickableNoRipple {
                                    // Tapping always switches voice to typing. Switching back to
                                    // voice only happens when value is empty; with text present
                                    // the tap changes nothing here.
                                    if (dragAndDropDetector.state == ChatInputState.voice) {
                                        dragAndDropDetector.state = ChatInputState.typing
                                    } else if (value.isEmpty()) {
                                        dragAndDropDetector.state = ChatInputState.voice
                                    }
                                }
                        ) {
                            if (dragAndDropDetector.state == ChatInputState.voice)
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_keyboard),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(24.dp)
                                        .align(Alignment.Center),
                                    tint = if (isEnabled) MainTheme.colors.grey1 else MainTheme.colors.grey3
                                )
                            // The text field expands in when the mode leaves voice and shrinks out
                            // when it returns. The keyboard icon above replaces it only in voice
                            // mode.
                            androidx.compose.animation.AnimatedVisibility(
                                visible = dragAndDropDetector.state != ChatInputState.voice,
                                modifier = Modifier.align(Alignment.Center),
                                enter = expandIn(),
                                exit = shrinkOut()
                            ) {
                                // Receives the current text, the change callback, the detector and
                                // the enclosing Box scope.
                                ChatInputTextField(value, onValueChange, dragAndDropDetector, this@Box).Content()
                            }
                        }


                    }
                    // A chevron is pinned to the right end of the left box during an unlocked
                    // recording, beside the mic.
                    if (dragAndDropDetector.isRecording && !dragAndDropDetector.isLocked) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_left_black_24dp),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(horizontal = 8.dp)
                                .size(24.dp),
                            tint = MainTheme.colors.blackFlexible
                        )
                    }
                }
                // Three animations follow the mode. Voice gives a 72dp button, a 40dp icon and no
                // end padding; typing gives 40dp, 24dp and 16dp.
                val size by animateDpAsState(if (dragAndDropDetector.state == ChatInputState.voice) 72.dp else 40.dp)
                val offsetIconMic by animateDpAsState(if (dragAndDropDetector.state == ChatInputState.voice) 40.dp else 24.dp)
                val offsetStartMic by animateDpAsState(if (dragAndDropDetector.state == ChatInputState.voice) 0.dp else 16.dp)
                val isTyping = dragAndDropDetector.state != ChatInputState.voice
                // Extra height added to the reported size while in voice mode
                val focusYRecord = (16.dp + 24.dp).dpToPx().toInt()

                val color =
                    if (!isEnabled) MainTheme.colors.disable else MainTheme.colors.primary
                Box(
                    modifier = Modifier
                        .padding(
                            top = if (isTyping) 8.dp else 16.dp,
                            end = offsetStartMic,
                            bottom = if (isTyping) 8.dp else 24.dp
                        )
                        .size(size)
                        .scale(dragAndDropDetector.scale)
                        .clip(CircleShape)
                        .background(color)
                        .pointerInteropFilter(isEnabled, dragAndDropDetector)
                        .onGloballyPositioned {
                            // onGloballyPositioned comes after size, so it sees the button's own
                            // size, not the padding. Scale changes only drawing, not that size.
                            // Example at density 2 once the animation settles: 72dp is 144px, plus
                            // 80px, so 224 is reported. While size animates, intermediate heights
                            // are reported too.
                            if (dragAndDropDetector.state == ChatInputState.voice) onChatInputStateChanged(
                                it.size.height+focusYRecord
                            )
                        }
                ) {
                    // While loading, a spinner sized to the button replaces the icon.
                    if (isLoading) CircularProgressIndicator(
                        Modifier
                            .size(size)
                            .align(Alignment.Center)
                    )
                    else Icon(
                        painter = painterResource(
                            id = if(dragAndDropDetector.isLocked && dragAndDropDetector.isRecording) R.drawable.ic_send else
                            when (dragAndDropDetector.state) {
                                ChatInputState.typing -> R.drawable.ic_send
                                ChatInputState.voice -> R.drawable.ic_mic
                                else -> R.drawable.ic_mic
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(offsetIconMic)
                            .align(Alignment.Center),
                        tint = if (isEnabled) MainTheme.colors.whiteFix else MainTheme.colors.grey3
                    )
                }
                val weightSpace: Float by animateFloatAsState(
                    if (dragAndDropDetector.state != ChatInputState.voice) 0f else 1f
                )
                // Compose rejects a zero weight, so the spacer is added only while the animated
                // weight is above zero. In voice mode it is 1, matching the left box and centring
                // the mic. It animates to 0 for typing, leaving the send button at the end.
                if (weightSpace > 0f) {
                    Spacer(modifier = Modifier.weight(weightSpace))
                }
            }
        }
    }
}

// Forwards raw touch events to the detector only while enabled
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.pointerInteropFilter(enabled: Boolean, dragAndDropDetector: ChatInputTouchState): Modifier =
    composed {
        // composed allows remember inside the modifier. When disabled it returns the modifier
        // unchanged, so the detector receives no touches at all.
        if (enabled) {
            // Remembering the bound reference per detector keeps one function instance across
            // recompositions instead of creating a new one each time.
            pointerInteropFilter(
                dragAndDropDetector.requestDisallowInterceptTouchEvent,
                remember(dragAndDropDetector) { dragAndDropDetector::onTouchEvent })
        } else this
    }

/**
 * Keeps the text and recording status in remembered state, updated by the callbacks as a real
 * caller would. The mode-change and send callbacks do nothing.
 */
@Preview
@Composable
private fun ChatInput() {
    val value = remember { mutableStateOf("") }
    val recordingStatus = remember {
        mutableStateOf(RecordingStatus.none)
    }
    ChatInput(
        modifier = Modifier,
        value = value.value,
        status = recordingStatus.value ,
        isEnabled = true,
        onValueChange = {
            value.value = it
        },
        onRecordingStatusChanged = {
            recordingStatus.value = it
        },
        onChatInputStateChanged = {},
        onSendText = {}
    )
}
