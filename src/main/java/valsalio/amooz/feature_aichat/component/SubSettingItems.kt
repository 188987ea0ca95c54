/*
 * Builds two pieces of a settings sheet: a column of text rows, one for each constant of an enum
 * type, and a header bar with a centred title and a close-or-back icon. SubSettingItems asks the
 * caller's getTitle for each constant's model, which supplies the row's string resource and
 * enabled flag, and passes clicks back through onClick. Header uses isMainPage to choose both the
 * icon and which of its two callbacks a tap runs.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_aichat.model.SubSettingItemModel

/**
 * Reified T lets enumValues list the constants at runtime, and onClick must be noinline because it
 * is called inside the click lambda given to clickableNoRipple.
 */
@Composable
inline fun <reified T : Enum<T>> SubSettingItems(
    selectedIndex: T,
    getTitle: (T) -> SubSettingItemModel,
    noinline onClick: (T) -> Unit,
) {
    Column {
        // Rows follow the enum's declaration order, and an enum with no constants gives an empty
        // column.
        enumValues<T>().forEach {
            val itemModel = getTitle(it)
            // The row equal to selectedIndex gets a disabled click modifier, so tapping the
            // current choice never fires, while a row whose model is not enabled still takes the
            // tap but drops it.
            Text(
                text = stringResource(id = itemModel.titleStrId),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoRipple(enabled = it != selectedIndex) {
                        // Disabled items ignore the click
                        if (itemModel.isEnable) {
                            onClick(it)
                        }
                    }
            )
        }
    }
}

@Composable
fun Header(
    title: String,
    isMainPage: Boolean,
    back: () -> Unit,
    closeBottomSheet: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .height(64.dp)
    ) {
        Divider(
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.TopCenter),
            width = 24.dp,
            thickness = 2.dp
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1, 2 and 1 keep the title centred by mirroring the icon box; on a 360 dp
            // row, minus 32 dp of padding, they get 82, 164 and 82 dp.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = title,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl,
                ),
                modifier = Modifier.weight(2f),
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
                    .clickableNoRipple {
                        // The icon chosen below tests the same flag, so the close icon always
                        // closes the sheet and the arrow always calls back.
                        if (isMainPage) closeBottomSheet() else back()
                    }
            ) {
                Image(
                    painter = painterResource(
                        id = if (isMainPage)
                            R.drawable.ic_close_black_24dp
                        else
                            R.drawable.ic_arrow_back_black_24dp
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp)
                )
            }
        }
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
        )
    }
}
