/*
 * Draws a card of daily goal options as stacked rows, each with two one-line texts, and reports a
 * tapped row's index and model to the caller through the action callback. The selectedItem index
 * picks out one row, which gets a blue border and blue text and has no divider above it.
 * getRoundedCornerShape gives each row a shape from its position, and the row uses that shape for
 * both its clip and its border so the two line up. A preview shows four sample goals right to left
 * with the second one selected.
 */
package valsalio.amooz.feature_settings.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_settings.model.dailyGoal.DailyGoalItemModel

/**
 * The default selectedItem of -1 matches no index, so no row is highlighted and a divider shows
 * before every row after the first. hasChain decides which text holds "xp description" and which
 * holds the title: when true the xp text sits at the start and the title at the end, and when
 * false the order is reversed.
 */
@Composable
fun DailyGoalItem(
    modifier: Modifier = Modifier,
    textStyleLevel: TextStyle = MainTheme.typography.faBody,
    textStylePoint: TextStyle = MainTheme.typography.faTag,
    items: List<DailyGoalItemModel>,
    selectedItem: Int = -1,
    hasChain: Boolean = true,
    action: (index: Int, dailyGoalItemModel: DailyGoalItemModel) -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Column(
            modifier = Modifier
                .testTag("SETTING_ITEM")
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            items.forEachIndexed { index, item ->
                if (index > 0 && selectedItem != index) {
                    Divider(color = MainTheme.colors.disable)
                }
                // The clip and the border use the same position-based shape, so the blue outline
                // follows the row's rounded ends. Rows that aren't selected get a 0dp transparent
                // border, which keeps the modifier chain the same for every row.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .clip(getRoundedCornerShape(index, items.size))
                    .border(
                        border = BorderStroke(
                            width = if (selectedItem == index) 1.dp else 0.dp,
                            color = if (selectedItem == index) MainTheme.colors.systemColorBlue else Color.Transparent,
                        ),
                        shape = getRoundedCornerShape(index, items.size),
                    )
                    .clickableNoRipple(enabled = true) { action(index, item) },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                            .wrapContentSize(),
                        text = run {
                            // Strings are joined with a single space, so dailyGoalXp "700" and
                            // description "XP" give "700 XP". The second text uses the opposite
                            // choice, so each row shows both values exactly once.
                            if (hasChain) item.dailyGoalXp + " " + item.description
                            else item.title
                        },
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = textStylePoint.copy(
                            color = if (selectedItem == index) MainTheme.colors.systemColorBlue else MainTheme.colors.grey2,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                            .wrapContentSize(),
                        text = run {
                            // This mirrors the start text. When hasChain is false the xp string
                            // moves to the end position and takes textStyleLevel and grey1 instead
                            // of textStylePoint and grey2.
                            if (!hasChain) item.dailyGoalXp + " " + item.description
                            else item.title
                        },
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = textStyleLevel.copy(
                            color = if (selectedItem == index) MainTheme.colors.systemColorBlue else MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }

            }
        }
    }
}

/**
 * Index 0 is checked before itemsSize - 1. So a list with one item gets only its top corners
 * rounded and its bottom stays square. With four items, index 0 rounds its top, index 3 rounds its
 * bottom, and indices 1 and 2 get 0dp corners.
 */
private fun getRoundedCornerShape(index: Int, itemsSize: Int): RoundedCornerShape {
    return when (index) {
        0 -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        itemsSize - 1 -> RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
        else -> RoundedCornerShape(0.dp)
    }
}

@Preview
@Composable
fun DailyGoalItemPreview() {
    // The layout direction is forced to right to left so that start-padded texts appear on the
    // right, as they would in an RTL locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // selectedItem 1 shows the highlighted border on a middle row and the missing divider
        // above it.
        DailyGoalItem(
            modifier = Modifier.padding(16.dp),
            selectedItem = 1,
            items = listOf(
                DailyGoalItemModel(
                    dailyGoalXp = "۷۰۰",
                    title = "ساده",
                    description = "XP روزانه"
                ),
                DailyGoalItemModel(
                    dailyGoalXp = "۱۰۰۰",
                    title = "متوسط",
                    description = "XP روزانه"
                ),
                DailyGoalItemModel(
                    dailyGoalXp = "۲۰۰۰",
                    title = "سخت",
                    description = "XP روزانه"
                ),
                DailyGoalItemModel(
                    dailyGoalXp = "۳۰۰۰",
                    title = "خیلی سخت",
                    description = "XP روزانه"
                )
            ),
            action = { _, _ ->
            })
    }
}
