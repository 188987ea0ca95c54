/*
 * Renders a right-to-left Jalali month calendar that marks the days found in a list of SimpleDate
 * records, joining neighbouring complete or frozen days into one coloured band.
 * PersianChainCalender fills a remembered PersianChainCalenderInfo and passes it, with the style,
 * through composition locals. MainContent, the headers, MonthPageItem and the day helpers read
 * those locals instead of taking parameters. MainContent builds a list of zero-based month numbers
 * that ends at the current month, where negative numbers stand for months of earlier years. It
 * shows one month at a time, either in a HorizontalPager or in a swipe-detecting Box driven by an
 * index state, and each page asks decideDayColor and decideDayShape how to paint every cell.
 */
package valsalio.amooz.calender

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.huri.jcal.JalaliCalendar
import java.util.Calendar
import kotlinx.coroutines.launch
import valsalio.amooz.calender.cpmponent.CircularProgress
import valsalio.amooz.calender.model.SimpleDate
import valsalio.amooz.calender.util.convertArabicCharsToPersian

/**
 * The lambda defaults apply only where no provider exists; PersianChainCalender provides both
 * around its content, so its children read the instance it filled.
 */
val LocalCalenderInfo = compositionLocalOf { PersianChainCalenderInfo() }
val LocalCalenderStyle = compositionLocalOf { PersianChainCalenderStyle() }

@Composable
fun PersianChainCalender(
    dateList: List<SimpleDate>,
    extraMonth: Int = 1,
    onItemHintClick: (Rect, Offset, SimpleDate) -> Unit,
    secondClickRequest: Offset = Offset.Zero,
    isPagerMode: Boolean = false,
    pcStyle: PersianChainCalenderStyle
) {
    // Remembered so the same info object lives across recompositions; every pass overwrites its
    // fields below with the current list, resources and today's date.
    val info = remember { PersianChainCalenderInfo() }
    // Counts the months from the first record through today, both ends included; today is built
    // with a zero-based month to match the records, and an empty list gives 0.
    val monthsBetween = dateList.firstOrNull()?.let { first ->
        listOf(first, SimpleDate(JalaliCalendar().year, JalaliCalendar().month - 1, JalaliCalendar().day, 0f)).monthsBetween()
    } ?: 0

    info.dateList.value = dateList
    info.monthsList = stringArrayResource(R.array.months).asList()
    info.weekDays = stringArrayResource(R.array.weekDay).asList()
    info.today = JalaliCalendar().day
    // Zero-based so it can index monthsList and be compared with the page month numbers; startYear
    // is the year those numbers are relative to.
    info.thisMonth = JalaliCalendar().month - 1
    info.startYear = JalaliCalendar().year

    Box(
        modifier = Modifier
            .padding(16.dp)
            .shadow(
                elevation = 1.dp,
                shape = pcStyle.shape
            )
            .clip(pcStyle.shape)
            .background(pcStyle.background)
    ) {
        // Right-to-left direction makes rows and the grid run from the right, so "start" below
        // means the right-hand side.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            LocalCalenderInfo provides info,
            LocalCalenderStyle provides pcStyle
        ) {
            Column(
                modifier = Modifier.padding(bottom = 16.dp), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Widening the range by monthsBetween lets the user page back as far as the first
                // record, plus the caller's extra months.
                MainContent(
                    extraMonth = monthsBetween + extraMonth,
                    onItemHintClick = onItemHintClick,
                    secondClickRequest = secondClickRequest,
                    isPagerMode = isPagerMode,
                )
            }
        }
    }
}

/**
 * Returns the inclusive number of Gregorian months between the first and last entries, in either
 * order. For example, year Y month 2 and year Y+1 month 1 give (Y+1)*12+1 - (Y*12+2) = 11, plus 1
 * is 12. An empty list gives 0 and a single entry gives 1.
 */
fun List<SimpleDate>.monthsBetween(): Int {
    return firstOrNull()?.let { first ->
        lastOrNull()?.let { last ->
            // Create Calendar objects from dates and get the month in years
            val firstCalendar = JalaliCalendar(first.year, first.month, first.day).toGregorian()
            val lastCalendar = JalaliCalendar(last.year, last.month, last.day).toGregorian()

            val firstDate = firstCalendar.time
            val secondDate = lastCalendar.time
            // Set the date for both Calendar objects
            val start = Calendar.getInstance()
            start.time = firstDate
            val end = Calendar.getInstance()
            end.time = secondDate

            // Get the month of the both dates
            val startMonthInYear = start.get(Calendar.YEAR) * 12 + start.get(Calendar.MONTH)
            val endMonthInYear = end.get(Calendar.YEAR) * 12 + end.get(Calendar.MONTH)

            // Return the absolute difference between the two month + 1
            return kotlin.math.abs(endMonthInYear - startMonthInYear) + 1
        }
    } ?: 0

}

@Composable
private fun MainContent(
    extraMonth: Int = 3,
    onItemHintClick: (Rect, Offset, SimpleDate) -> Unit,
    secondClickRequest: Offset = Offset.Zero,
    isPagerMode: Boolean = false,
) {
    val dateInfo = LocalCalenderInfo.current
    val thisMonth = dateInfo.thisMonth
    // For example, with thisMonth 3 and extraMonth 5 the range is [-2, -1, 0, 1, 2, 3]; the
    // negative numbers are normalised to months of the previous year when drawn.
    val monthRange = (thisMonth - extraMonth..thisMonth).toList()

    // Page index used only in swipe mode; like the pager, it starts on the last entry, which is
    // always thisMonth.
    val currentPage = remember {
        mutableStateOf(
            monthRange.indexOf(thisMonth)
        )
    }
    val pagerState = rememberPagerState(
        initialPage = monthRange.indexOf(thisMonth),
        initialPageOffsetFraction = 0f
    ) {
        monthRange.size
    }
    // Both header overloads show the same title and arrows; one drives the pager and the other the
    // plain index state.
    if (isPagerMode)
        CalenderHeader(pagerState, monthRange)
    else
        CalenderHeader(currentPage, monthRange)

    Spacer(Modifier.height(8.dp))

    // Page width in pixels; 640 is used until the pager reports its measured width, and then every
    // page is sized to the real width.
    var pageWidth by remember {
        mutableStateOf(640)
    }

    if (isPagerMode) {
        HorizontalPager(state = pagerState, // Provide a state to control/observe the pager
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    pageWidth = it.size.width
                }) { page ->
            MonthPageItem(monthRange, pageWidth, page, onItemHintClick)
        }
    } else {
        // Moves by one month per swipe and ignores swipes that would leave 0..monthRange.size-1.
        SlideDetector(onSlide = {
            if (currentPage.value + it< monthRange.size && currentPage.value + it> -1)
                currentPage.value = currentPage.value + it
        }) {
            MonthPageItem(monthRange, null, currentPage.value, onItemHintClick)
        }
    }
}

/**
 * Draws one month as a seven-column grid: the weekday names come first, then leading blank cells
 * and the day numbers. Each recorded day is tinted, shaped to join its neighbours, and made
 * clickable so the caller gets the cell's bounds and record.
 */
@Composable
fun MonthPageItem(
    monthRange: List<Int>,
    pageWidth: Int?,
    page: Int,
    onItemHintClick: (Rect, Offset, SimpleDate) -> Unit
) {
    val info = LocalCalenderInfo.current
    val pcStyle = LocalCalenderStyle.current
    val dateList = info.dateList
    val weekDays = info.weekDays
    val today = info.today
    val thisMonth = info.thisMonth
    var firstYear = info.startYear
    // An out-of-range page falls back to month 0 of startYear.
    var rawPageNumber = monthRange.getOrNull(page) ?: 0
    // Each loop moves back one year; for example, -2 becomes 10 of startYear-1 and -13 becomes 11
    // of startYear-2.
    while (rawPageNumber < 0) {
        rawPageNumber += 12
        firstYear -= 1
    }
    // Only the year and month of this date are used to build the day list.
    val date = SimpleDate(firstYear, rawPageNumber, 0, 0f)
    val daysList = daysOfMonth(date)
    // The item count is the weekday names plus the padded day cells; the first weekDays.size
    // indexes are headers, so day cells start after them.
    VerticalGrid(
        modifier = Modifier
            .iif(pageWidth != null) {
                with(LocalDensity.current) {
                    size(pageWidth!!.toDp(), 282.dp)
                }
            }
            .iif(pageWidth == null) {
                fillMaxWidth().height(282.dp)
            },
        7, daysList.size + weekDays.size
    ) { index ->
            if (index < weekDays.size) {
                Text(
                    text = weekDays[index],
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .size(30.dp),
                    textAlign = TextAlign.Center,
                    style = pcStyle.textsStyle,
                )
            } else {
                val day = daysList[index - weekDays.size]
                // Position inside daysList, counted from the first cell after the weekday names;
                // decideDayShape uses it modulo 7 as the column. For blanks it is always the first
                // blank's index, but blanks get a plain shape anyway.
                val dayIndex = daysList.indexOf(day)
                // Today needs the day, the month and the year to match, so the same day number in
                // another month or year is not highlighted.
                val isToday = day == today.toString() && rawPageNumber == thisMonth && firstYear == info.startYear
                val decideDayShape = decideDayShape(
                    dayIndex = dayIndex,
                    day = day,
                    rawPageNumber = rawPageNumber,
                    firstYear = firstYear,
                    isToday = isToday
                )
                val dayColor =
                    decideDayColor(day, rawPageNumber, firstYear)

                // Root bounds are kept up to date on every layout so a click can report where the
                // cell is on screen.
                var itemPosition by remember { mutableStateOf(Rect.Zero) }

                Row(
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            itemPosition = it.boundsInRoot()
                        }
                        .clickableNoRipple {
                            // Only cells with a matching record react; blank cells never match
                            // because record days are compared as numbers turned into text.
                            dateList.value.find(firstYear, rawPageNumber, day)?.let {
                                onItemHintClick(itemPosition, Offset.Zero, it)
                            }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Side filler that takes the day colour when the next day continues the chain,
                    // so the band spans the gap between cells.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(vertical = 5.dp)
                            .weight(1f)
                            .background(
                                if (decideDayShape.paddingEnd) dayColor
                                else Color.Transparent
                            )
                    )
                    Box {
                        // Square circle behind the number; its corners come from decideDayShape,
                        // so chained days get flat sides that meet the fillers.
                        Box(
                            modifier = Modifier
                                .padding(vertical = 5.dp)
                                .aspectRatio(1f, true)
                                .align(Alignment.Center)
                                .clip(decideDayShape.shape)
                                .background(dayColor)
                                .iif(isToday) {
                                    border(1.dp, pcStyle.accentColor, decideDayShape.shape)
                                })
                        // A frozen day gets an overlay icon above the tinted circle and below the
                        // number.
                        if (decideDayShape.isFrozen) Image(
                            painter = painterResource(R.drawable.day_freezed),
                            contentDescription = null,
                            modifier = Modifier
                                .width(29.dp)
                                .padding(top = 5.dp)
                                .align(Alignment.Center)
                        )
                        if (isToday) {
                            // Without a saved record, a barely started progress is shown
                            val dayPercent = findFromDates(firstYear, rawPageNumber, day)?.dayPercent ?: 0.01f
                            // A progress ring is drawn for today only while it is unfinished; a
                            // complete day shows just its fill.
                            if (dayPercent < 1f)
                                CircularProgress(
                                    progress = dayPercent,
                                    modifier = Modifier
                                        .size(30.dp)
                                        .align(Alignment.Center),
                                    color = pcStyle.accentColor
                                )

                        }
                        // Frozen days and today use the on-accent text colour so the number stays
                        // readable on the filled circle.
                        Text(
                            text = day.convertArabicCharsToPersian(),
                            modifier = Modifier.align(Alignment.Center),
                            color = if (decideDayShape.reverseTextColor) pcStyle.colorOnAccent
                            else pcStyle.dayColor,
                            style = pcStyle.textsStyle,

                            )
                    }
                    // Mirror filler that takes the day colour when the previous day continues the
                    // chain.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(vertical = 5.dp)
                            .weight(1f)
                            .background(
                                if (decideDayShape.paddingStart.not()) Color.Transparent
                                else dayColor
                            )
                    )

                }
            }

        }
}

/**
 * Header for pager mode: it shows the page's month name and year and scrolls the pager one page
 * with animation. The year is normalised the same way as in MonthPageItem.
 */
@Composable
private fun CalenderHeader(state: PagerState, list: List<Int>) {
    val info = LocalCalenderInfo.current
    val pcStyle = LocalCalenderStyle.current
    val monthsList = info.monthsList
    var firstYear = info.startYear
    val scope = rememberCoroutineScope()
    // Indexed directly, so the pager's page count must equal list.size, which MainContent ensures
    // by building both from monthRange.
    var rawPageNumber = list[state.currentPage]
    while (rawPageNumber < 0) {
        rawPageNumber += 12
        firstYear -= 1
    }
    val title = monthsList[rawPageNumber]
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(pcStyle.headerColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        // Earlier-month button; in right-to-left layout it sits on the right and shows a right
        // arrow, and it does nothing on the first page.
        IconButton(onClick = {
            if (state.currentPage > 0) {
                scope.launch {
                    state.animateScrollToPage(state.currentPage - 1)
                }
            }
        }) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(pcStyle.accentColor),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_keyboard_arrow_right),
                    contentDescription = "Drop Down Arrow",
                    modifier = Modifier.size(7.dp, 12.dp),
                )
            }
        }

        Text(text = "$title ${firstYear}", style = pcStyle.textsStyle)

        // Later-month button; it stops on the last page, which is the current month.
        IconButton(onClick = {
            if (state.currentPage + 1 < list.size) {
                scope.launch {
                    state.animateScrollToPage(state.currentPage + 1)
                }
            }


        }) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(pcStyle.accentColor),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_keyboard_arrow_left),
                    contentDescription = "Drop Down Arrow",
                    modifier = Modifier.size(7.dp, 12.dp),
                )
            }
        }
    }
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(pcStyle.borderColor)
    )
}

/**
 * Header for swipe mode: the arrows change the shared index state, which also drives the page
 * shown by MainContent.
 */
@Composable
private fun CalenderHeader(state: MutableState<Int>, list: List<Int>) {
    val info = LocalCalenderInfo.current
    val pcStyle = LocalCalenderStyle.current
    val monthsList = info.monthsList
    var firstYear = info.startYear
    // Same fallback as MonthPageItem, so both show month 0 of startYear for an out-of-range index.
    var rawPageNumber = list.getOrNull(state.value) ?: 0
    while (rawPageNumber < 0) {
        rawPageNumber += 12
        firstYear -= 1
    }
    val title = monthsList[rawPageNumber]
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(pcStyle.headerColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        IconButton(onClick = {
            if (state.value > 0) {
                state.value -= 1
            }
        }) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(pcStyle.accentColor),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_keyboard_arrow_right),
                    contentDescription = "Drop Down Arrow",
                    modifier = Modifier.size(7.dp, 12.dp),
                )
            }
        }

        Text(text = "$title $firstYear", style = pcStyle.textsStyle)

        IconButton(onClick = {
            if (state.value + 1 < list.size) {
                state.value += 1
            }
        }) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(pcStyle.accentColor),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_keyboard_arrow_left),
                    contentDescription = "Drop Down Arrow",
                    modifier = Modifier.size(7.dp, 12.dp),
                )
            }
        }
    }
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(pcStyle.borderColor)
    )
}

/**
 * A Box that reports a horizontal swipe as -1 or 1 when the drag ends, and leaves everything else
 * to its content. Drags of 200 pixels or less report nothing.
 */
@Composable
fun SlideDetector(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    onSlide: (Int) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Accumulated drag, stored with its sign flipped: moving the finger left makes it grow.
    val offset = remember { mutableStateOf(0f) }
    // Keyed on Unit, so the gesture detector is set up once and is not restarted on recomposition.
    val dragModifier = modifier.pointerInput(Unit) {
        // The total is reset when a drag starts, ends or is cancelled, so each swipe is judged on
        // its own distance.
        detectHorizontalDragGestures(onDragStart = {
            offset.value = 0f
        }, onDragEnd = {
            if (offset.value > 200f) {
                onSlide(-1)
            } else if (offset.value < -200f) {
                onSlide(1)
            }
            offset.value = 0f
        }, onDragCancel = {
            offset.value = 0f
        }, onHorizontalDrag = { _, dragAmount ->
            offset.value -= dragAmount
        }
        )
    }
    Box(
        modifier = dragModifier,
        contentAlignment = alignment,
        propagateMinConstraints = propagateMinConstraints
    ) {
        content()
    }
}

/**
 * The month is stored zero-based, so 1 is added before building the Jalali date for the first day
 * of that month.
 */
private fun calculateFirstDayOffset(date: SimpleDate): Int {
    return JalaliCalendar(date.year, date.month + 1, 1).dayOfWeek
}

private fun daysOfMonth(currentMonth: SimpleDate): List<String> {
    val list = arrayListOf<String>()
    val offset = ((calculateFirstDayOffset(currentMonth)))
    // Adds one blank cell per day of week before the first day; a value of 7 or anything below 1
    // adds none. For example, 3 adds three blanks, so day 1 falls in the fourth column.
    if (offset != 7 && 1 <= offset) {
        for (i in 1..offset) {
            list.add(" ")
        }
    }

    // The first six months have 31 days, the rest 30, except the last month of a common year with 29
    val maximum = if (currentMonth.month < 6) 31
    else if (currentMonth.month < 11 || JalaliCalendar(currentMonth.year, 12, 1).isLeap()) 30
    else 29

    // For example, month index 11 of a common year gives 29 cells, numbered 1 through 29.
    for (day in 1..maximum) {
        list.add(day.toString())
    }

    return list
}

/**
 * Blank cells and days without a complete or frozen record are transparent; every other day gets
 * the light accent colour.
 */
@Composable
private fun decideDayColor(day: String, rawPageNumber: Int, firstYear: Int): Color {
    return if (day == " ") Color.Transparent
    else {
        findFromDates(firstYear, rawPageNumber, day) {
            it.dayPercent >= 1f || it.isFrozen
        }?.let {
            // The non-local return leaves the function from inside let, so the Transparent below
            // is reached only when no record matched.
            return LocalCalenderStyle.current.accentLightColor
        }

        Color.Transparent
    }
}

/**
 * Reads the records from the calendar info local, so it can run only inside a composition under
 * PersianChainCalender or the default provider.
 */
@Composable
fun findFromDates(
    firstYear: Int, rawPageNumber: Int, day: String, predicate: ((SimpleDate) -> Boolean)? = null
): SimpleDate? {
    val date = LocalCalenderInfo.current.dateList.value
    return date.find(firstYear, rawPageNumber, day, predicate)
}

/**
 * Returns the first record with that year, zero-based month and day, where the record's day is
 * compared after turning it into text. The optional predicate must also hold; a null predicate
 * accepts any record.
 */
fun List<SimpleDate>.find(
    year: Int, month: Int, day: String, predicate: ((SimpleDate) -> Boolean)? = null
): SimpleDate? {
    return find { it.day.toString() == day && it.month == month && it.year == year && (predicate?.invoke(it) ?: true) }
}

/**
 * Decides the cell shape and flags for one day. A day links to a neighbour only if the
 * neighbouring list entry is the next or previous day number and is complete or frozen. It also
 * must not sit on a row edge, so a chain breaks at the end of each week row.
 */
@Composable
private fun decideDayShape(
    dayIndex: Int, day: String, rawPageNumber: Int, firstYear: Int, isToday: Boolean
): DecideDayShape {
    val dateList = LocalCalenderInfo.current.dateList
    return run {
        if (day == " ") DecideDayShape(
            RoundedCornerShape(0.dp), false, false, false,
        )
        else {
            val radius = 42.dp

            // Only complete or frozen days take part in chaining; other recorded days fall through
            // to the plain round shape.
            var findFromDates = findFromDates(
                firstYear, rawPageNumber, day
            ) { it.dayPercent >= 1f || it.isFrozen }

            findFromDates?.let { simpleDate ->
                val findFromDatesIndex = dateList.value.indexOf(simpleDate)
                // Neighbours are the adjacent list entries, so the records must be sorted by date
                // for chaining to work. Only day numbers are compared, so the last day of one
                // month never links to the first day of the next.
                val previousDay = dateList.value.getOrNull(findFromDatesIndex - 1)
                val isPrevious =
                    previousDay?.day == simpleDate.day - 1 && (previousDay.dayPercent >= 1f || previousDay.isFrozen)
                val nextDay = dateList.value.getOrNull(findFromDatesIndex + 1)
                val isNext =
                    nextDay?.day == simpleDate.day + 1 && (nextDay.dayPercent >= 1f || nextDay.isFrozen)
                // For example, records for days 5, 6 and 7, all complete: day 6 in column 4 has
                // both flags set and square corners on both sides. Day 5 is rounded on its start
                // side unless the entry before it is a complete day 4.
                val start = findFromDatesIndex != 0 && dayIndex % 7 != 0 && isPrevious
                val end = findFromDatesIndex != dateList.value.lastIndex && dayIndex % 7 != 6 && isNext

                // A 42 dp radius on a small cell gives a full rounding on that side, while 0 dp
                // leaves it flat to meet the neighbour.
                val startRadius = if (start) {
                    0.dp
                } else radius
                val endRadius = if (end) 0.dp else radius

                // The second argument is true only when both sides keep the full radius, that is,
                // for a day with no linked neighbour.
                DecideDayShape(
                    RoundedCornerShape(
                        topEnd = endRadius,
                        bottomEnd = endRadius,
                        topStart = startRadius,
                        bottomStart = startRadius,
                    ),
                    startRadius == radius && startRadius == endRadius,
                    reverseTextColor = simpleDate.isFrozen || isToday,
                    isFrozen = simpleDate.isFrozen,
                    paddingStart = start,
                    paddingEnd = end,
                )


            }
                ?: DecideDayShape(
                    RoundedCornerShape(radius), false, false, false,
                )
        }
    }
}

/**
 * Preview with records in the current zero-based month: a single day eighteen days back, then a
 * run of thirteen consecutive days with one frozen. It shows both an isolated day and a long
 * chain.
 */
@Preview
@Composable
fun PersianChainCalenderPreview() {
    val day = JalaliCalendar().day
    val month = JalaliCalendar().month
    val year = JalaliCalendar().year
    PersianChainCalender(
        dateList = listOf(
            SimpleDate(year, month - 1, day - 18, 1f),
            SimpleDate(year, month - 1, day - 13, 1f),
            SimpleDate(year, month - 1, day - 12, 1f),
            SimpleDate(year, month - 1, day - 11, 1f),
            SimpleDate(year, month - 1, day - 10, 1f),
            SimpleDate(year, month - 1, day - 9, 1f),
            SimpleDate(year, month - 1, day - 8, 1f),
            SimpleDate(year, month - 1, day - 7, 1f),
            SimpleDate(year, month - 1, day - 6, 1f),
            SimpleDate(year, month - 1, day - 5, 1f, isFrozen = true),
            SimpleDate(year, month - 1, day - 4, 1f),
            SimpleDate(year, month - 1, day - 3, 1f),
            SimpleDate(year, month - 1, day - 2, 1f),
            SimpleDate(year, month - 1, day - 1, 1f),
        ), extraMonth = 10, onItemHintClick = { _, _, _ ->

        }, secondClickRequest = Offset.Zero, pcStyle = PersianChainCalenderStyle()
    )
}

/**
 * Built with composed so the lambda may read composition locals such as LocalDensity; when the
 * condition is false the receiver is returned unchanged.
 */
fun Modifier.iif(condition: Boolean, then: @Composable Modifier.() -> Modifier): Modifier = composed {
    if (condition) then.invoke(this) else this
}

/**
 * Clickable without a ripple effect; the interaction source is remembered once per place the
 * modifier is used, because clickable needs one when the indication is null.
 */
private inline fun Modifier.clickableNoRipple(
    enabled: Boolean = true,
    crossinline onClick: () -> Unit
): Modifier = composed {
    clickable(
        enabled = enabled,
        indication = null,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        onClick()
    }
}
