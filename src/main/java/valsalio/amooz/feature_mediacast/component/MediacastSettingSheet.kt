/*
 * Renders a bottom-sheet settings panel for media playback: a header, then either a main list or a
 * radio list for one chosen sub-setting. The local `selectedPage` state picks which list is shown,
 * and the header's back action returns it to MAIN. Settings are never mutated in place. Each
 * change sends a modified copy of `MediacastSettingModel` to `updateSetting`. The sheet wraps
 * every update and the AI entry so that `closeBottomSheet` runs right after them. Sub-setting
 * lists are built from enum constants by the generic `SubSettingItems`.
 */
package valsalio.amooz.feature_mediacast.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.getTitle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Ltr
import valsalio.amooz.feature_mediacast.mapper.getTitle
import valsalio.amooz.feature_mediacast.model.SubSettingItemModel
import valsalio.amooz.feature_mediacast.screen.mediacast.MediacastSettingPage

/**
 * Uses a default `MediacastSettingModel` and no-op callbacks, with video and audio both enabled,
 * so every content display option renders as enabled.
 */
@Preview
@Composable
fun MediacastSettingSheetPreview() {
    MediacastSettingSheet(
        title = "main",
        mediacastSetting = MediacastSettingModel(),
        updateSetting = {},
        showSelectMode = {},
        isVideoEnabled = true,
        isAudioEnabled = true,
        closeBottomSheet = {}
    )
}
@Composable
fun MediacastSettingSheet(
    title : String,
    mediacastSetting: MediacastSettingModel,
    updateSetting: (MediacastSettingModel) -> Unit,
    showSelectMode: () -> Unit,
    isVideoEnabled : Boolean,
    isAudioEnabled: Boolean,
    closeBottomSheet: () -> Unit
){
    // `remember` keeps the page across recompositions but not across leaving composition or a
    // configuration change. In those cases the sheet reopens on MAIN.
    val selectedPage = remember {mutableStateOf(MediacastSettingPage.MAIN)}
    // This `when` is an expression with no else, so it must cover every `MediacastSettingPage`
    // value, and a new page needs a title branch here. Only MAIN shows the caller's title. Every
    // other page shows a fixed string resource.
    val headerTitle = when(selectedPage.value){
        MediacastSettingPage.MAIN -> {
            title
        }

        MediacastSettingPage.PlaybackSpeed -> {
            stringResource(R.string.play_back_speed)
        }

        MediacastSettingPage.TextDisplayMode -> {
            stringResource(R.string.text_display_mode)
        }

        MediacastSettingPage.ContentDisplayMode -> {
            stringResource(R.string.content_display_mode)
        }

        MediacastSettingPage.ContentRepeat -> {
            stringResource(R.string.content_repeat)
        }
    }
    // `animateContentSize` smooths the height change when swapping between the home list and a
    // shorter or longer radio list. `verticalScroll` lets content taller than the sheet scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .verticalScroll(rememberScrollState())
    ){
        // The back action only resets the page and never closes the sheet. On MAIN the same button
        // closes the sheet instead.
        Header(
            title = headerTitle,
            isMainPage = selectedPage.value == MediacastSettingPage.MAIN,
            back = {
                selectedPage.value = MediacastSettingPage.MAIN
            },
            closeBottomSheet = closeBottomSheet
        )
        when(selectedPage.value){
            MediacastSettingPage.MAIN -> {
                // Choosing a setting row only changes the local page. The switch toggle and the AI
                // entry forward to the caller and then close the sheet.
                MediacastSettingsHomePage(
                    mediacastSetting = mediacastSetting,
                    selectSetting = {
                        selectedPage.value = it
                    },
                    updateSetting = {
                        updateSetting.invoke(it)
                        closeBottomSheet.invoke()
                    },
                    showSelectMode = {
                        showSelectMode.invoke()
                        closeBottomSheet.invoke()
                    }
                )
            }

            else -> {
                // Picking an option here applies it and closes the whole sheet, rather than
                // returning to the MAIN list.
                SubSettings(
                    settingTypeSelected = selectedPage.value,
                    mediacastSetting = mediacastSetting,
                    updateSetting = {
                        updateSetting.invoke(it)
                        closeBottomSheet.invoke()
                    },
                    isVideoEnabled = isVideoEnabled,
                    isAudioEnabled = isAudioEnabled
                )
            }
        }
    }
}

@Composable
fun Header(title : String, isMainPage : Boolean, back : () -> Unit, closeBottomSheet: () -> Unit){
    // `height(64.dp)` comes after `wrapContentHeight`, so the header always measures 64dp tall
    // whatever its content needs.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .height(64.dp)){
        Divider(Modifier
            .padding(top = 8.dp)
            .align(Alignment.TopCenter), 24.dp, 2.dp)
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            // The weights 1:2:1 keep the title centred. The empty spacer balances the icon box, so
            // on a 360dp row the title gets the middle 180dp.
            Spacer(modifier = Modifier.weight(1f))
            // `ContentOrRtl` takes its direction from the title's characters and falls back to
            // right-to-left. With `maxLines = 1` and the default overflow, a long title is
            // clipped.
            Text(text = title, modifier = Modifier.weight(2f), style = MainTheme.typography.faBody.copy(MainTheme.colors.grey1, textDirection = TextDirection.ContentOrRtl), textAlign = TextAlign.Center, maxLines = 1)
            // The whole weighted box is the tap target, not just the 24dp icon, and `isMainPage`
            // decides between close and back.
            Box(modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .clickableNoRipple(onClick = {
                    if (isMainPage){
                        closeBottomSheet.invoke()
                    }else{
                        back.invoke()
                    }
                })){
                // The icon mirrors the action chosen above: close on MAIN, a back arrow on
                // sub-pages.
                Image(painter = painterResource(id = if (isMainPage) R.drawable.ic_close_black_24dp else R.drawable.ic_arrow_back_black_24dp),
                    contentDescription ="", modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp))

            }

        }
        // A second divider along the bottom edge separates the header from the list below.
        Divider(modifier = Modifier.align(Alignment.BottomCenter))

    }
}

@Composable
fun MediacastSettingsHomePage(mediacastSetting: MediacastSettingModel, selectSetting : (page : MediacastSettingPage) -> Unit, updateSetting: (MediacastSettingModel) -> Unit, showSelectMode: () -> Unit){
    // The toggle sends a copy with `autoPlayNext` inverted. Inside `MediacastSettingSheet` this
    // also closes the sheet.
    SubSettingItemSwitch(title = stringResource(id = R.string.auto_play_next_content), checked = mediacastSetting.autoPlayNext, onClick = {
        updateSetting.invoke(
            mediacastSetting.copy(
                autoPlayNext = !mediacastSetting.autoPlayNext
            )
        )
    })
    // The subtitle shows the current value by resolving the string id from `getTitle`. Tapping the
    // row opens the matching sub-page rather than changing anything.
    MainSettingItem(title = stringResource(R.string.content_display_mode), subTitle = stringResource(id = mediacastSetting.mediaContentType.getTitle()), onClick = {
        selectSetting.invoke(MediacastSettingPage.ContentDisplayMode)
    },)
    MainSettingItem(title = stringResource(R.string.text_display_mode), subTitle = stringResource(id = mediacastSetting.subtitleType.getTitle()), onClick = {
        selectSetting.invoke(MediacastSettingPage.TextDisplayMode)
    },)
    MainSettingItem(title = stringResource(R.string.content_repeat), subTitle = stringResource(id = mediacastSetting.repeatMode.getTitle()), onClick =   {
        selectSetting.invoke(MediacastSettingPage.ContentRepeat)
    },)
    // This is the only home row with an icon and an empty subtitle. It calls `showSelectMode`
    // instead of navigating to a sub-page.
    MainSettingItem(title = stringResource(R.string.questionFromAI), subTitle = "", painter = painterResource(R.drawable.ic_ai_button), onClick ={
        showSelectMode.invoke()
    },)
}
/**
 * `reified` lets `enumValues<T>()` list the constants of the caller's enum. `onClick` is
 * `crossinline` because it is captured inside the click lambda and cannot return non-locally.
 * `selectedIndex` is a constant, not a position.
 */
@Composable
inline fun <reified T : Enum<T>> SubSettingItems(selectedIndex: T, crossinline getTitle : (T) -> SubSettingItemModel, crossinline onClick: (T) -> Unit){
    // Builds one row per constant in declaration order, so an enum with three constants yields
    // three rows. The row whose constant equals `selectedIndex` shows as selected.
    enumValues<T>().forEach { type ->
        val item = getTitle(type)
        Row(modifier = Modifier
            .clickableNoRipple(onClick = {
                if (item.isEnable) {
                    onClick(type)
                }
            })
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(start = 10.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            // `onClick = null` makes the radio button display-only, so the surrounding row is the
            // single input target. A disabled state is drawn with `icon2` at half alpha.
            RadioButton(
                selected = type == selectedIndex,
                onClick = null,
                enabled = item.isEnable,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MainTheme.colors.systemColorBlue,
                    unselectedColor = MainTheme.colors.icon2,
                    disabledColor = MainTheme.colors.icon2.copy(alpha = 0.5f)
                )
            )
            // Disabled labels switch from `grey1` to `grey3`, matching the dimmed radio button.
            Text(
                text = stringResource(item.titleStrId),
                modifier = Modifier.weight(1f),
                style = MainTheme.typography.faBody.copy(color = if (item.isEnable) MainTheme.colors.grey1 else MainTheme.colors.grey3),
                textAlign = TextAlign.End
            )
        }
    }
}
@Composable
fun SubSettings(settingTypeSelected : MediacastSettingPage, mediacastSetting: MediacastSettingModel, isVideoEnabled : Boolean, isAudioEnabled : Boolean, updateSetting: (MediacastSettingModel) -> Unit){
    when(settingTypeSelected){
        MediacastSettingPage.ContentDisplayMode -> {
            // Only `MediaContentType.video` depends on `isVideoEnabled`. Every other constant
            // depends on `isAudioEnabled`. For example, with `isVideoEnabled = false` the video
            // row is greyed out and tapping it does nothing.
            SubSettingItems(
                selectedIndex = mediacastSetting.mediaContentType,
                getTitle = {
                    SubSettingItemModel(
                        titleStrId = it.getTitle(),
                        isEnable = if (it == MediaContentType.video) isVideoEnabled else isAudioEnabled
                    )
                },
                onClick = {
                    updateSetting.invoke(
                        mediacastSetting.copy(
                            mediaContentType = it
                        )
                    )
                }
            )
        }
        // Leaves `isEnable` at `SubSettingItemModel`'s default, so whether subtitle options can be
        // disabled depends on that default.
        MediacastSettingPage.TextDisplayMode -> {
            SubSettingItems(
                selectedIndex = mediacastSetting.subtitleType,
                getTitle = {
                    SubSettingItemModel(
                        titleStrId = it.getTitle()
                    )
                },
                onClick = {
                    updateSetting.invoke(
                        mediacastSetting.copy(
                            subtitleType = it
                        ))
                }
            )
        }
        // Like the subtitle list, repeat modes take the default `isEnable`, and a tap replaces
        // only `repeatMode` in the copy.
        MediacastSettingPage.ContentRepeat -> {
            SubSettingItems(
                selectedIndex = mediacastSetting.repeatMode,
                getTitle = {
                    SubSettingItemModel(
                        titleStrId = it.getTitle()
                    )
                },
                onClick = {
                    updateSetting.invoke(
                        mediacastSetting.copy(
                            repeatMode = it
                        ))
                }
            )
        }
        else -> Unit
    }

}

@Composable
fun SubSettingItemSwitch(title : String,checked : Boolean , onClick: () -> Unit){
    // The whole row toggles, and the same minimum height and padding as `SubSettingItems` keep
    // switch rows aligned with radio rows.
    Row(modifier = Modifier
        .clickableNoRipple(onClick = onClick)
        .fillMaxWidth()
        .heightIn(min = 56.dp)
        .padding(start = 10.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        Ltr {
            // `onCheckedChange = null` leaves the switch as a display of `checked`, so its state
            // only changes when the caller passes a new value.
            Switch(
                checked = checked,
                onCheckedChange = null,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MainTheme.colors.systemColorBlue,
                    checkedTrackColor = MainTheme.colors.systemColorBlue,
                    uncheckedThumbColor = MainTheme.colors.whiteFix,
                    uncheckedTrackColor = MainTheme.colors.grey3
                )
            )
        }

        // The title's weight takes all width the switch leaves, and end alignment pushes the text
        // to the far side from the switch.
        Text(text = title, modifier = Modifier.weight(1f), style = MainTheme.typography.faBody, textAlign = TextAlign.End)
    }
}
@Composable
fun MainSettingItem(title: String,subTitle: String,painter: Painter? = null, onClick: () -> Unit,){
    // `clip` comes before `clickable`, so the press indication is bounded by the `round10` shape.
    // Swapping them would draw the press indication outside the rounded corners.
    Row(modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 56.dp)
        .clip(MainTheme.shapes.round10).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        // This weighted group holds the chevron and the current value at the start. Because it has
        // the weight, it shrinks when the unweighted title on the end is wide.
        Row(modifier = Modifier
            .weight(1f)
            .padding(start = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            Image(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_chevron_left_black_24dp),
                contentDescription = null,
                contentScale = ContentScale.Inside
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The current value stays on one line and is cut with an ellipsis when the group runs
            // out of width.
            Text(text = subTitle, modifier = Modifier
                .wrapContentSize(), style = MainTheme.typography.faTag, textAlign = TextAlign.End, overflow = TextOverflow.Ellipsis, maxLines = 1)

        }
        Spacer(modifier = Modifier.width(16.dp))
        // The optional icon is tinted with `icon1` at 16dp. Its 4dp gap is added only when an icon
        // is present, so rows without one stay flush.
        painter?.let {
            Image(
                modifier = Modifier
                    .size(16.dp),
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(MainTheme.colors.icon1)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The title has no weight, so it is measured at its natural width first. Any leftover
        // space goes to the chevron and value group.
        Text(text = title, modifier = Modifier, style = MainTheme.typography.faBody.copy(textDirection = TextDirection.ContentOrRtl), textAlign = TextAlign.End, maxLines = 1)
        Spacer(modifier = Modifier.width(16.dp))

    }
}
