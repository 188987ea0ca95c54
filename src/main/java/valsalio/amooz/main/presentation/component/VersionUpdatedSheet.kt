/*
 * Shows a full-screen sheet announcing a new app version, with a scrollable list of change logs
 * under a fixed header and a fixed action area. VersionUpdatedSheet stacks three layers in one
 * Box: the change-log list, a 64dp header at the top and an action column at the bottom. The
 * header and action column both have opaque backgrounds, so they cover whatever part of the list
 * scrolls beneath them. ShowChangeLogs builds the list, one block per version, and splits each log
 * into lines. The caller supplies every action: the update button hands it the store link, and the
 * bottom link either calls exit or passes along the new version code.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.R
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ExitConfirmation
import valsalio.amooz.common.component.LazyColumnWithScrollbar
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.main.presentation.model.AppVersionCheckModel
import valsalio.amooz.main.presentation.model.ChangeLogModel

/**
 * With a null appVersionCheck the sheet still renders, but it shows no change logs and no exit
 * confirmation, the update button does nothing, and the bottom link reads "no more reminders" and
 * passes null.
 */
@Composable
fun VersionUpdatedSheet(
    modifier: Modifier = Modifier,
    appVersionCheck: AppVersionCheckModel?,
    noMoreReminders: (versionCode: Int?) -> Unit,
    isExitEnabled: Boolean,
    exit: () -> Unit,
    onClick: (String) -> Unit,
) {
    TrackScreenViewEvent("update", "bottom_sheet")
    // Children of this Box are drawn in order, so the header and action column are painted over
    // the change-log list.
    Box(
        modifier = modifier.background(color = MainTheme.colors.background)
    ) {
        // The 64dp top padding equals the header height, so the first entry starts below the
        // header; the 80dp bottom padding keeps the list clear of the action area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 64.dp, bottom = 80.dp),
        ) {
            // When there are no change logs this area stays blank.
            appVersionCheck?.changeLogs?.let {
                ShowChangeLogs(it)
            }
        }

        // Without an align modifier this header sits at the Box's top start, and its full width
        // covers the top 64dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MainTheme.colors.background)
                .height(64.dp),
        ) {
            // A short 24dp-wide bar placed 8dp below the header's top edge.
            Divider(
                Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.TopCenter),
                width = 24.dp,
                thickness = 2.dp,
            )

            // The title is limited to one line and uses right-to-left text direction, matching the
            // change-log text.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                text = stringResource(R.string.app_version_sheet_title),
                style = MainTheme.typography.faSubtitle1.copy(
                    textDirection = TextDirection.Rtl,
                ),
            )

            // The 2dp border line along the header's bottom edge separates it from the scrolling
            // list.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                thickness = 2.dp,
                color = MainTheme.colors.border,
            )
        }

        // Aligned to the bottom, so its height depends on its content and grows when the exit
        // confirmation is present.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MainTheme.colors.background)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The confirmation appears only for a forced update, and never when the model is null.
            appVersionCheck?.let {
                if (it.isForceUpdate) {
                    ExitConfirmation(
                        modifier = Modifier.padding(16.dp),
                        onExit = exit
                    )
                }
            }

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MainTheme.colors.border,
            )

            // A tap does nothing if the model or its appStoreLink is null.
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = stringResource(R.string.update),
                onClick = {
                    appVersionCheck?.appStoreLink?.let {
                        onClick(it)
                    }
                }
            )

            Spacer(Modifier.height(4.dp))

            // The label and the action both depend on the same isForceUpdate check. A null model
            // counts as not forced, so noMoreReminders receives null.
            Box(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .clickableNoRipple {
                        if (appVersionCheck?.isForceUpdate == true) {
                            exit()
                        } else {
                            noMoreReminders(appVersionCheck?.newVersionCode)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    text =
                        if (appVersionCheck?.isForceUpdate == true) {
                            stringResource(R.string.exit)
                        } else {
                            stringResource(R.string.no_more_reminders)
                        },
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue,
                    ),
                )
            }

            Spacer(Modifier.height(4.dp))
        }
    }
}


/**
 * Each list entry renders a version heading and then its change lines. A null entry still shows a
 * heading with an empty version name and no lines.
 */
@Composable
fun ShowChangeLogs(
    changeLogs: List<ChangeLogModel?>,
    modifier: Modifier = Modifier,
) {
    // Remembering the state keeps the scroll position across recompositions.
    val state = rememberLazyListState()
    LazyColumnWithScrollbar(
        listState = state,
        modifier = modifier.fillMaxWidth(),
        content = {
            items(changeLogs.size) {
                Spacer(Modifier.height(16.dp))
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    text = stringResource(R.string.version_x_changes, changeLogs[it]?.versionName ?: ""),
                    style = MainTheme.typography.faSubtitle1.copy(
                        textDirection = TextDirection.Rtl
                    )
                )
                Spacer(Modifier.height(8.dp))
                // For example, "Fix A\nFix B" splits into two rows with an 8dp gap, because only
                // rows after the first get a spacer. An empty changeLog still yields one empty
                // row.
                changeLogs[it]?.changeLog?.split("\n")?.forEachIndexed { index, small ->
                    if (index > 0)
                        Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Start,
                            text = small,
                            style = MainTheme.typography.faSubtitle2.copy(
                                textDirection = TextDirection.Rtl,
                                lineHeight = 25.sp,
                            ),
                        )
                    }
                }
            }

            item {
                // This trailing 80dp space lets the last entry scroll up past the action area that
                // covers the list's bottom.
                Spacer(Modifier.height(80.dp))
            }
        }
    )
}
