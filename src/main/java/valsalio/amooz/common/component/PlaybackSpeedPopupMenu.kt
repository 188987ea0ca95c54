/*
 * Shows a speed picker in a focusable popup that offers two ways to change playback speed: a
 * PlaybackSpeedSlider for continuous values and a tappable list of the fixed MediaPlaybackSpeed
 * entries. The slider's onDrag and onDragEnd callbacks go straight to the caller, while a tapped
 * row calls onSpeedSelected and then dismiss. The caller passes in the current speed, and each
 * entry is compared against it to decide which row is highlighted. A back press, a click outside
 * and a tapped row all end in the caller's dismiss, so the caller decides when the popup leaves
 * composition.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.speed
import valsalio.amooz.common.theme.MainTheme

/**
 * The default adjuster places the popup 8 dp down with BottomCenter alignment, using the density
 * of the composition that creates it.
 */
@Composable
fun PlaybackSpeedPopUpMenu(
    mediaPlaybackSpeed: Float,
    background: Color = MainTheme.colors.background,
    elevation: Dp = 3.dp,
    adjuster: PopupPositionAdjuster = PopupPositionAdjuster(
        DpOffset(0.dp, 8.dp),
        Alignment.BottomCenter,
        LocalDensity.current
    ),
    onSpeedSelected: (speed:Float) -> Unit,
    onDragEnd: (speed:Float) -> Unit,
    onDrag: (speed:Float) -> Unit,
    dismiss: () -> Unit,
) {
    // A back press and an outside click both go to onDismissRequest, so dismiss runs for those
    // events as well as after a row tap.
    Popup(
        adjuster,
        onDismissRequest = { dismiss() },
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            excludeFromSystemGesture = false,
        ),
    ) {
        // Min intrinsic width sizes the column to its widest child's minimum, which is at least
        // the rows' 150 dp plus 32 dp of padding, so the fillMaxWidth slider matches the list's
        // width.
        Column (
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Max)
        ){
            // The slider's thumb uses the list's background colour and elevation, so both parts of
            // the popup look alike.
            PlaybackSpeedSlider(
                modifier = Modifier.fillMaxWidth(),
                mediaPlaybackSpeed = mediaPlaybackSpeed,
                onDragEnd = onDragEnd,
                onDrag = onDrag,
                thumbColor = background,
                elevation = elevation
            )
            Spacer(Modifier.height(4.dp))
            // Because clip is false, the shadow is drawn outside the rounded shape, and the
            // background is painted with the same shape.
            Column(
                modifier = Modifier
                    .shadow(
                        elevation =  3.dp,
                        shape = MainTheme.shapes.round5,
                        clip = false
                    )
                    .background(
                        color = background,
                        shape = MainTheme.shapes.round5
                    )
            ) {
                Spacer(Modifier.height(16.dp))
                // There is one row per entry in declaration order, and each row is followed by a
                // 16 dp spacer, so the gaps above and below every row are equal.
                for (speed in MediaPlaybackSpeed.entries) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clickableNoRipple {
                                // The chosen speed is reported before dismiss, so the caller
                                // already has the value when its dismiss handling runs.
                                onSpeedSelected(speed.speed)
                                dismiss()
                            }
                            .sizeIn(
                                minWidth = 150.dp,
                                maxWidth = 200.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label is the entry's title, a space, and then a localized string
                        // resource chosen for the same speed.
                        val mediaSpeedText = "${MediaPlaybackSpeed.getTitle(speed.speed)}" +
                                " ${stringResource(MediaPlaybackSpeed.getTitleWithLabel(speed.speed))}"
                        // Highlighting uses exact Float equality with mediaPlaybackSpeed, so a
                        // speed dragged to a value between entries leaves every row grey.
                        DualFontStyleText(
                            modifier = Modifier.fillMaxWidth(),
                            text = mediaSpeedText,
                            faStyle = MainTheme.typography.faBody.copy(
                                color = if (speed.speed == mediaPlaybackSpeed) {
                                    MainTheme.colors.systemColorBlue
                                } else {
                                    MainTheme.colors.grey1
                                }
                            ),
                            enStyle = MainTheme.typography.enBody.copy(
                                color = if (speed.speed == mediaPlaybackSpeed) {
                                    MainTheme.colors.systemColorBlue
                                } else {
                                    MainTheme.colors.grey1
                                }
                            ),
                            style = LocalTextStyle.current.copy(
                                textAlign = TextAlign.Start,
                                textDirection = TextDirection.Rtl
                            )
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}
