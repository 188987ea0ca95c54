package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.TextBadge
import valsalio.amooz.common.theme.MainTheme

/**
 * The feed's tabs: 0 conversations (badge followingBadgeCount), 1 support (badge
 * unreadSupportCount), 2 all. While items are selected the selection belongs to the shown tab, so
 * the tabs do not change.
 */
@Composable
fun MyTabBar(
    tabSelectedIndex: Int,
    followingBadgeCount: Int,
    unreadSupportCount: Int,
    isSelectedItem: Boolean,
    onTabChanged: (Int) -> Unit,
) {
    val titles = listOf(R.string.conversations, R.string.support, R.string.all)
    val badges = listOf(followingBadgeCount, unreadSupportCount, 0)
    TabRow(
        selectedTabIndex = tabSelectedIndex.coerceIn(titles.indices),
        backgroundColor = MainTheme.colors.whiteFlexible,
        divider = `ComposableSingletons$NotificationTabBarKt`.lambda_1,
    ) {
        titles.forEachIndexed { index, title ->
            Tab(
                selected = index == tabSelectedIndex,
                enabled = !isSelectedItem,
                onClick = { if (index != tabSelectedIndex) onTabChanged(index) },
                text = {
                    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(title), style = MainTheme.typography.faSubtitle2)
                        if (badges[index] > 0) {
                            Spacer(modifier = Modifier.width(4.dp))
                            TextBadge(count = badges[index])
                        }
                    }
                }
            )
        }
    }
}
