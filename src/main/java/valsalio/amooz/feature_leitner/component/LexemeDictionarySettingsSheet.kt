/*
 * Shows a sheet where the user reorders dictionaries by dragging and downloads or deletes them by
 * tapping a status label. LexemeDictionarySettingsSheet keeps a local copy of the incoming list
 * and rewrites it on each drag step from the reorderable library. A LaunchedEffect then reports
 * the new order through onSwapDictionaries. Each row is drawn by LexemeDictionarySettingsItem,
 * which picks its label and icon from whether the dictionary has a file and from its download
 * state. The indices passed to the delete and download callbacks are positions in the current
 * local order.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common_domain.extension.isFirstWordInEnglish
import valsalio.amooz.feature_leitner.model.DictionaryDownloadState
import valsalio.amooz.feature_leitner.model.DictionaryModel

/**
 * The list is built from four fixed header items followed by one reorderable row per dictionary;
 * the header count matters because the drag callback works in LazyColumn indices.
 */
@Composable
internal fun LexemeDictionarySettingsSheet(
    dictionaries: List<DictionaryModel>,
    onDeleteDictionary: (Int) -> Unit,
    onDownloadDictionary: (Int) -> Unit,
    onSwapDictionaries: (List<DictionaryModel>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on dictionaries, so drag changes survive recomposition but are dropped and replaced
    // whenever the caller passes a different list instance.
    var innerDictionariesList by remember(dictionaries) {
        mutableStateOf(dictionaries)
    }
    val listState = rememberLazyListState()
    // These are the spacer, the grab bar, the close row and the second spacer; adding or removing
    // a header item without updating this makes moves land on the wrong dictionary. Example: a
    // drag from list index 4 to 6 moves the dictionary at position 0 to position 2.
    val otherListItemsCount = 4 // items placed above the dictionaries in the list

    // Called for each step of a drag with indices that include the header items; it removes the
    // dragged entry and reinserts it at the target, then assigns a new list so state and the
    // effect below see the change.
    val reorderableLazyColumnState = rememberReorderableLazyListState(listState) { from, to ->
        innerDictionariesList = innerDictionariesList.toMutableList().apply {
            add(
                to.index - otherListItemsCount,
                removeAt(from.index - otherListItemsCount)
            )
        }
    }
    // Keyed on the list, so this runs on first composition with the unchanged input and again
    // after every drag step, reporting intermediate orders as well as the final one.
    LaunchedEffect(innerDictionariesList) {
        onSwapDictionaries(innerDictionariesList)
    }
    Box(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top spacer, counted in otherListItemsCount.
            item {
                Spacer(Modifier.height(8.dp))
            }
            // Small rounded grab bar, counted in otherListItemsCount.
            item {
                Box(
                    modifier = Modifier
                        .size(32.dp, 4.dp)
                        .background(MainTheme.colors.blackTransparent1, RoundedCornerShape(24))
                )
            }
            // Close row whose button calls onDismiss; counted in otherListItemsCount.
            item {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    IconButton(
                        modifier = Modifier
                            .size(24.dp),
                        colors = IconButtonDefaults.iconButtonColors(
                            contentColor = MainTheme.colors.icon1,
                        ),
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.ic_close_24dp),
                                contentDescription = "close",
                            )
                        },
                        onClick = onDismiss
                    )
                }
            }
            // Last header item before the dictionaries; anything inserted above the dictionaries
            // must also raise otherListItemsCount.
            item {
                Spacer(Modifier.height(24.dp))
            }
            // item.id is the key for both LazyColumn and ReorderableItem, so ids must be unique;
            // LazyColumn rejects duplicate keys.
            itemsIndexed(
                items = innerDictionariesList,
                key = { _, item -> item.id }
            ) { index, item ->
                ReorderableItem(
                    state = reorderableLazyColumnState,
                    key = item.id
                ) {
                    // A Downloaded dictionary is deleted on tap; every other state, including
                    // Downloading and online rows, asks for a download. The index is the position
                    // in innerDictionariesList.
                    LexemeDictionarySettingsItem(
                        item = item,
                        dragHandleModifier = Modifier.draggableHandle(),
                        scope = this,
                        onDownloadClicked = {
                            if (item.downloadState == DictionaryDownloadState.Downloaded)
                                onDeleteDictionary(index)
                            else
                                onDownloadDictionary(index)
                        }
                    )
                }
            }
        }

    }
}

/**
 * Draws one row with the status control on one side and the name plus drag handle on the other.
 */
@Composable
internal fun LexemeDictionarySettingsItem(
    modifier: Modifier = Modifier,
    item: DictionaryModel,
    dragHandleModifier: Modifier = Modifier,
    scope: ReorderableCollectionItemScope,
    onDownloadClicked: () -> Unit
) {
    // The caller's modifier is chained after this row's own background and padding, so it applies
    // inside them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MainTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The typeface family is chosen from the first word of nameEn.
        val bodyStyle =
            if (item.nameEn.isFirstWordInEnglish()) MainTheme.typography.enBody else MainTheme.typography.faBody
        // A null or blank file marks the dictionary as online; such rows show the online label and
        // globe icon whatever their downloadState is, yet still fire onDownloadClicked when
        // tapped.
        val isOnline = item.file.isNullOrBlank()
        val label = if (isOnline)
            stringResource(R.string.online)
        else
            when (item.downloadState) {
                DictionaryDownloadState.Downloaded -> stringResource(R.string.downloaded)
                DictionaryDownloadState.NotDownloaded -> stringResource(R.string.download)
                is DictionaryDownloadState.Downloading -> stringResource(R.string.downloading)
            }
        // The label and icon together form the tap target.
        Row(
            modifier = Modifier
                .clickableNoRippleWithDelay(onClick = onDownloadClicked),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = label,
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2
                )
            )
            // Separates the label from its status icon.
            Spacer(Modifier.width(4.dp))
            // The icon follows the same online-then-state choice as the label, so the two always
            // agree.
            if (isOnline)
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_globe_24dp),
                    contentDescription = null,
                    tint = MainTheme.colors.icon2
                )
            else
                when (val downloadState = item.downloadState) {
                    // Downloaded shows a completion icon.
                    DictionaryDownloadState.Downloaded -> Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_download_complete),
                        contentDescription = null,
                        tint = MainTheme.colors.icon2
                    )

                    // NotDownloaded shows the plain download icon.
                    DictionaryDownloadState.NotDownloaded -> Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_download),
                        contentDescription = null,
                        tint = MainTheme.colors.icon2
                    )

                    is DictionaryDownloadState.Downloading -> Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A smaller 18dp icon leaves room for the 4dp bar beneath it, close to the
                        // 24dp height of the other icons.
                        Icon(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(R.drawable.ic_download),
                            contentDescription = null,
                            tint = MainTheme.colors.icon2
                        )
                        Rtl {
                            // progress is on a 0 to 100 scale and is divided by 100 for the
                            // indicator's 0 to 1 range; for example, 45 becomes 0.45.
                            LinearProgressIndicator(
                                modifier = Modifier
                                    .height(4.dp)
                                    .width(32.dp),
                                progress = downloadState.progress / 100,
                                color = MainTheme.colors.icon2,
                                backgroundColor = MainTheme.colors.blackTransparent1,
                                strokeCap = StrokeCap.Round
                            )
                        }
                    }
                }
        }
        // Holds the name and the drag handle.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = item.nameEn.toString(),
                style = bodyStyle.copy(
                    color = MainTheme.colors.grey1
                )
            )
            // Separates the name from the drag handle.
            Spacer(Modifier.width(8.dp))
            // dragHandleModifier is applied only to this icon, so a drag can start only from the
            // handle and not from the rest of the row.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .then(dragHandleModifier),
                painter = painterResource(R.drawable.ic_drag_handle_black_24dp),
                contentDescription = null,
                tint = MainTheme.colors.icon2
            )
        }
    }
}
