/*
 * Shows a vertical, scrollable list of keyed items and animates each item from where it was last
 * laid out to the slot its key now holds, keeping a focused item centred. ColumnAnimation keeps a
 * shared list of ItemSize records, which addAllSizeList seeds and prunes whenever keys change.
 * LayoutSize stacks the children in that list's order and reports each child's height and y after
 * placement, and addOrUpdateSizeList folds those reports back into the list. Each item's offset is
 * the gap between its key-order y from getYofIndex and its placed y, animated with a tween and
 * applied as a translation. Both list updates lock on the same shared object.
 */
package valsalio.amooz.feature_competition.component

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.log.log

/**
 * Log tag used by the Log.i calls in both composables.
 */
val TAG = "ColumnAnimation"

/**
 * Callers pass keys in display order plus the focused key. The content lambda receives an item's
 * key and its position in the internal size list, which can differ from its position in keys.
 */
@Suppress("TYPE_MISMATCH_WARNING")
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ColumnAnimation(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    state: ScrollState = rememberScrollState(),
    keys: List<Any>,
    focusedItem: Any,
    animationEnabled: Boolean = true,
    animationDuration: Int = 2000,
    content: @Composable (key: Any, index: Int) -> Unit,
) {
    Log.i(TAG, "LayoutSize ColumnAnimation: ")
    val coroutineScope = rememberCoroutineScope()
    // Remembered without a key, so one list lives for the whole composition. It starts with one
    // entry per key, each with size 0 and y 0, and is then mutated in place rather than replaced.
    val sizeList = remember { ArrayList<ItemSize>().apply { addAllSizeList(keys, this) } }

    // Re-syncs indices and drops removed keys each time a new keys list arrives; new keys enter
    // with size 0 until they are measured.
    LaunchedEffect(keys) {
        addAllSizeList(keys, sizeList)
    }

    // 24dp converted to pixels, subtracted from the painted background height.
    val space = 24.dp.dpToPx()
    BoxWithConstraints(
        modifier = modifier
            .drawBehind {
                // Background height is the sum of measured item heights, capped at the box height,
                // minus space. For example, six 54-pixel items in a 200-pixel box give 200 -
                // space.
                drawRect(
                    color = color,
                    topLeft = Offset.Zero,
                    size = Size(
                        width = size.width,
                        height = sizeList.fold(0) { total, item -> total + item.size }.toFloat()
                            .coerceAtMost(size.height) - space
                    )
                )
            }
            .verticalScroll(state),
    )
    {
        // Runs during placement, so sizeList is updated from the real heights and positions of
        // this layout pass.
        LayoutSize(
            list = sizeList,
            onPositions = { positions ->
                val focusedItemY = sizeList.find { it.key == focusedItem }?.y
                val focusedItemUnplaced = focusedItemY == null || focusedItemY == 0
                positions.addOrUpdateSizeList(keys, sizeList)

                if (focusedItemUnplaced) {
                    // A focused y of null or 0 before the update means the item had no placed
                    // position yet, so the view jumps to centre it. That scroll is y minus half
                    // the free height: with y 300, size 54 and minHeight 200, it is 300 - (100 -
                    // 27) = 227.
                    val focusedItemSize = sizeList.find { it.key == focusedItem }
                    focusedItemSize?.let {
                        coroutineScope.launch {
                            state.scrollTo(it.y - (constraints.minHeight / 2 - it.size / 2))
                        }
                    }
                }
            }
        ) { i, item ->
            val y = sizeList.getYofIndex(keys, item.key) - item.y
            // The target is the item's key-order y minus its placed y, so an item placed at y 216
            // whose key is now first gets 0 - 216 = -216. The duration drops to 0 when animation
            // is off or there is only one key, so the offset jumps straight to the target.
            val offsetY by animateIntAsState(
                targetValue = y,
                animationSpec = tween(
                    durationMillis = if (animationEnabled && keys.size > 1) animationDuration else 0
                ),
                label = ""
            )
            // ItemKey receives the list position and the key, which addOrUpdateSizeList expects
            // back as key0 and key1.
            Box(
                modifier = Modifier
                    .ItemKey(key0 = i, key1 = item.key)
                    .graphicsLayer {
                        // Each time this layer block runs, the focused item's scroll follows its
                        // animated position, keeping its centre in the middle of the viewport.
                        if (item.key == focusedItem) {
                            coroutineScope.launch {
                                state.scrollTo(offsetY + item.y - (constraints.minHeight / 2 - item.size / 2))
                            }
                        }

                        translationY = offsetY.toFloat()

                        // Scale and shadow apply only while the focused item is still moving
                        // toward its target. The zIndex of 3 below keeps it drawn over the items
                        // it passes.
                        if (item.key == focusedItem && offsetY != y) {
                            scaleY = 1.05f
                            scaleX = 1.05f
                            shadowElevation = 3f
                        } else {
                            scaleY = 1f
                            scaleX = 1f
                            shadowElevation = 0f
                        }

                    }
                    .zIndex(if (item.key == focusedItem) 3f else 0f),

            ) {
                // The index here is the position in sizeList, not the position in keys.
                content.invoke(item.key, i)
            }
        }
    }
}


/**
 * Shared lock object for both functions that edit sizeList. It is used through synchronized as a
 * plain monitor, not through the coroutine Mutex API.
 */
private val mutex = Mutex()
/**
 * Brings sizeList in line with keys: existing entries get their new index, unknown keys are
 * appended with size 0 and y 0, and entries whose key left keys are removed. Entry order is left
 * unchanged.
 */
private fun addAllSizeList(keys: List<Any>, sizeList: ArrayList<ItemSize>) {
    synchronized(mutex) {
        try {
            keys.forEachIndexed { index: Int, key: Any ->
                val oldItem = sizeList.find { it.key == key }
                // With duplicate keys, the first matching entry is updated each time, so the index
                // of the last occurrence wins.
                if (oldItem != null) {
                    sizeList[sizeList.indexOf(oldItem)] =
                        oldItem.copy(index = index)
                } else
                    sizeList.add(ItemSize(index, key = key, size = 0, y = 0))
            }
            // Removal goes through the iterator so the list can shrink while it is being walked.
            val iterator = sizeList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!keys.contains(item.key)) iterator.remove()
            }
        } catch (e: Exception) {
            e.log(e, true)
        }
    }
}

/**
 * Merges one placement pass into sizeList. Each position must carry an Int index in key0 and a
 * non-null key in key1.
 */
private fun List<ItemSizeAndPosition>.addOrUpdateSizeList(
    keys: List<Any>,
    sizeList: ArrayList<ItemSize>,
) {
    synchronized(mutex) {
        this.forEach { position ->
            val item = ItemSize(
                index = position.key0 as Int,
                key = position.key1!!,
                size = position.height,
                y = position.y
            )
            try {
                // Reported keys that are no longer in keys are dropped.
                if (!keys.contains(item.key)) {
                    sizeList.removeAll { it.key == item.key }
                    return@forEach
                }
                val oldItem = sizeList.find { it.key == item.key }
                if (oldItem != null) {
                    // An existing entry is replaced only if its height or index changed; a change
                    // in y alone leaves the stored y as it was.
                    if (oldItem.size != item.size || oldItem.index != item.index)
                        sizeList[sizeList.indexOf(oldItem)] = item
                } else {
                    sizeList.add(
                        element = item,
                    )
                    // New entries are sorted by index so the next layout pass places items in key
                    // order.
                    if (sizeList.size > 1) sizeList.sortBy { it.index }
                }
            } catch (e: Exception) {
                e.log(e, true)
            }
        }
    }


}

/**
 * Stacks children top to bottom at x 0 and passes the measured heights and y positions to
 * onPositions.
 */
@Composable
private fun LayoutSize(
    modifier: Modifier = Modifier,
    list: List<ItemSize>,
    onPositions: (List<ItemSizeAndPosition>) -> Unit,
    content: @Composable LayoutSizeScope.(index: Int, item: ItemSize) -> Unit,
) {
    // Rebuilt only when a different onPositions instance is passed.
    val measurePolicy = remember(onPositions) {
        MeasurePolicy { measurables, constraints ->
            // Measure each children
            val measurePlaceables = measurables
                .map {
                    // Parent data that is not LayoutSizeParentData yields null keys.
                    PlaceableData(
                        placeable = it.measure(constraints),
                        data = it.parentData as? LayoutSizeParentData
                    )
                }

            // Set the width of the layout
            val width = measurePlaceables.maxOfOrNull { it.placeable.width } ?: 0

            // Set the height of the layout
            val height = measurePlaceables.sumOf { it.placeable.height }
            // Children are measured with the incoming constraints unchanged. The layout is as wide
            // as the widest child and as tall as the sum of all child heights.
            layout(width, height) {
                // Track the y co-ord we have placed children up to
                val yPositions = mutableListOf<ItemSizeAndPosition>()
                var yPosition = 0

                // Place children in the parent layout
                measurePlaceables.forEach { placeable ->
                    // Position item on the screen
                    placeable.placeable.place(x = 0, y = yPosition)
                    yPositions.add(
                        ItemSizeAndPosition(
                            key0 = placeable.data?.key0,
                            key1 = placeable.data?.key1,
                            height = placeable.placeable.height,
                            y = yPosition
                        )
                    )
                    // Record the y co-ord placed up to
                    yPosition += placeable.placeable.height
                }
                // Called inside the placement block, after every child has been placed.
                onPositions(yPositions)

            }
        }
    }

    // Emits one child per list entry, in list order, and that order decides each item's placed y.
    Layout(
        content = {
            Log.i(TAG, "LayoutSize: start")
            list.forEachIndexed { index: Int, itemSize: ItemSize ->
                content.invoke(LayoutSizeScope, index, itemSize)
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Sums the sizes of the keys ahead of key in list, giving the y the item would have if stacked in
 * key order; for example, sizes 54, 54 and 60 give 108 for the third key. Keys without an entry
 * count as 0, and a key not found in list returns 0.
 */
internal fun List<ItemSize>.getYofIndex(list: List<Any>, key: Any): Int {
    var y = 0
    list.forEach {
        if (it == key) return y
        else if (list.contains(it)) y += find { item -> item.key == it }?.size ?: 0
    }
    return 0
}
/**
 * Total height of the entries for all listed keys; keys without an entry add 0.
 */
private fun List<ItemSize>.getBoxSize(list: List<Any>): Int {
    var height = 0
    list.forEach {
        height += find { item -> item.key == it }?.size ?: 0
    }

    return height
}

/**
 * Preview with six fixed students, where the names act as keys and velmora is focused.
 */
@Composable
fun ListAnimationPreview() {
    val students = remember {
        mutableStateOf(
            listOf(
                Student(0, "saw", 20),
                Student(1, "jigsaw", 20),
                Student(2, "darian", 20),
                Student(3, "torvenix", 20),
                Student(4, "velmora", 20),
                Student(5, "quillan", 20),
            )
        )
    }
    // Both buttons set this to false, so after a click ColumnAnimation gets a zero duration and
    // items jump to their new places.
    val animate = remember { mutableStateOf(true) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Restores the original order.
        Button(onClick = {
            animate.value = false
            students.value =
                listOf(
                    Student(0, "saw", 20),
                    Student(1, "jigsaw", 20),
                    Student(2, "darian", 20),
                    Student(3, "torvenix", 20),
                    Student(4, "velmora", 20),
                    Student(5, "quillan", 20),
                )
        }) {
            Text(text = "anim 1")
        }
        // Moves velmora to the top, and the others keep their relative order.
        Button(onClick = {
            animate.value = false
            students.value =
                listOf(
                    Student(4, "velmora", 20),
                    Student(0, "saw", 20),
                    Student(1, "jigsaw", 20),
                    Student(2, "darian", 20),
                    Student(3, "torvenix", 20),
                    Student(5, "quillan", 20),
                )
        }) {
            Text(text = "anim 2")
        }

        // Keys are the names, and content maps each key back to its student through the key's
        // position in this list.
        val names = students.value.map { it.name }
        ColumnAnimation(
            modifier = Modifier
                .height(200.dp),
            keys = names,
            animationEnabled = animate.value,
            focusedItem = "velmora"
        ) { key, index ->
            val item = students.value[names.indexOf(key)]
            // The fixed 54dp height makes every item the same size; saw gets 2dp of inner padding
            // instead of 8dp.
            Text(
                text = "${item.id} :${item.name} ${item.age}",
                modifier = Modifier
                    .height(54.dp)
                    .padding(8.dp)
                    .background(Color.LightGray)
                    .padding(if (key == "saw") 2.dp else 8.dp),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
