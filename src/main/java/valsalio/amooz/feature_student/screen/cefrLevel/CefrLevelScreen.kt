/*
 * Renders a screen of courses for one CEFR level, under a sticky header of level tabs used to
 * switch levels. Three overloads stack: the first gets the view model from Hilt, the second reads
 * its state and routes level taps to it, and the third draws only from a CefrLevelState and
 * callbacks. A level tap goes to onSelectLevel, and the header and list redraw from the next state
 * that arrives. A course tap is wrapped in a PreviewNavType of type COURSE and passed to
 * onSelectCourse.
 */
package valsalio.amooz.feature_student.screen.cefrLevel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common_domain.model.CourseType
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.component.CourseListItem
import valsalio.amooz.feature_student.model.CefrLevelModel

@Composable
fun CefrLevelScreen(
    onSelectCourse: (PreviewNavType) -> Unit,
    onExit: () -> Unit,
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, such as the
    // navigation back stack entry, so recomposition reuses the same view model.
    val viewModel = hiltViewModel<CefrLevelViewModel>()
    CefrLevelScreen(
        viewModel = viewModel,
        onSelectCourse = onSelectCourse,
        onExit = onExit,
    )
}

@Composable
fun CefrLevelScreen(
    viewModel: CefrLevelViewModel,
    onSelectCourse: (PreviewNavType) -> Unit,
    onExit: () -> Unit,
) {
    // Because state is read through a delegate, each read gives the latest collected value, and a
    // change recomposes this function.
    val state by viewModel.state.rememberStateWithLifecycle()
    CefrLevelScreen(
        state = state,
        onSelectLevel = viewModel::onSelectLevel,
        onSelectCourse = onSelectCourse,
        onExit = onExit,
    )
}

/**
 * The opt-in is needed because stickyHeader below is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CefrLevelScreen(
    state: CefrLevelState,
    onSelectLevel: (CefrLevelModel) -> Unit,
    onSelectCourse: (PreviewNavType) -> Unit,
    onExit: () -> Unit,
) {
    // A null courses value means there are no course rows yet, and the branches further down
    // choose what to show in that case.
    val courses = state.courses
    // The list state is remembered here, so the scroll position survives the recompositions caused
    // by switching levels.
    val listState = rememberLazyListState()
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding(),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.my_level),
                onActionClick = onExit,
            )
        },
        backgroundColor = MainTheme.colors.background,
    ) {
        // Splits the courses into pairs for a two-column layout, so five courses become
        // [[c1,c2],[c3,c4],[c5]]; a null list stays null.
        val chunkedCourses = courses?.chunked(2)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // The level tabs stay pinned at the top while the description and course rows scroll
            // beneath them.
            stickyHeader {
                SelectableCefrHeader(
                    currentLevel = state.currentLevel,
                    myLevelName = state.myLevelName,
                    onSelectLevel = onSelectLevel,
                )
            }
            item {
                // The when below has no else branch, so adding a CefrLevelModel entry will not
                // compile until a description is added for it.
                Text(
                    text = when (state.currentLevel) {
                        CefrLevelModel.A1 -> stringResource(R.string.cefr_level_a1_description)
                        CefrLevelModel.A2 -> stringResource(R.string.cefr_level_a2_description)
                        CefrLevelModel.B1 -> stringResource(R.string.cefr_level_b1_description)
                        CefrLevelModel.B2 -> stringResource(R.string.cefr_level_b2_description)
                        CefrLevelModel.C1 -> stringResource(R.string.cefr_level_c1_description)
                        CefrLevelModel.C2 -> stringResource(R.string.cefr_level_c2_description)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    style = MainTheme.typography.faBody.copy(
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
            }
            // Course rows appear only when courses is non-null; an empty list still adds the top
            // and bottom spacers but no rows.
            if (chunkedCourses != null) {
                item {
                    Spacer(Modifier.height(1.dp))
                }
                // Each lazy item is one row holding one or two courses, so the list's item count
                // is about half the number of courses.
                items(chunkedCourses) { rowCourses ->
                    RtlRow(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)) {
                        // Each course takes weight 1f, so a full row splits the width evenly
                        // between its two courses.
                        rowCourses.forEach { course ->
                            CourseListItem(
                                modifier = Modifier
                                    .padding(
                                        top = 16.dp,
                                        end = 16.dp,
                                    )
                                    .weight(1f),
                                courseId = course.id,
                                courseTitle = course.title,
                                imageUrl = course.imageUrl,
                                courseType = CourseType.from(course.type),
                                rating = course.rating?.averageRating,
                                englishTag = course.levelIndicator,
                                onSelectCourse = {
                                    onSelectCourse(
                                        PreviewNavType(
                                            type = SearchExploreTypeModel.COURSE,
                                            courseId = it,
                                        ),
                                    )
                                },
                            )
                            // fills the empty slot of an incomplete row
                            if (rowCourses.size < 2) {
                                // In a row of one course this spacer takes the other half of the
                                // width, so the lone course stays column-sized instead of
                                // stretching across the row.
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
                // Gives space below the last row.
                item {
                    Spacer(Modifier.height(16.dp))
                }
            } else if (state.loadingBoxState == LoadingBoxState.Loading) {
                // While loading with no courses, this 1dp spacer is the only item after the
                // description; if courses is null and nothing is loading, no further items are
                // added.
                item {
                    Spacer(Modifier.height(1.dp))
                }
            }
        }
    }
}

/**
 * Shows the title with the learner's level name, then one equal-width tab per CefrLevelModel
 * entry, underlining the tab for currentLevel.
 */
@Composable
fun SelectableCefrHeader(
    currentLevel: CefrLevelModel,
    myLevelName: String,
    onSelectLevel: (CefrLevelModel) -> Unit,
) {
    // The background comes after the shadow, so the pinned header is opaque and list content
    // scrolling under it is hidden.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .shadow(1.dp)
            .background(MainTheme.colors.whiteFlexible),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // R.string.level is formatted with myLevelName as its argument, and the result is limited
        // to one line.
        DualFontStyleText(
            text = stringResource(R.string.level, myLevelName),
            modifier = Modifier
                .padding(16.dp),
            faStyle = MainTheme.typography.faHeader.copy(
                textDirection = TextDirection.ContentOrRtl,
            ),
            enStyle = MainTheme.typography.enPageHeader.copy(
                fontSize = 26.sp,
                textDirection = TextDirection.ContentOrRtl,
            ),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalTextStyle.current.copy(
                textDirection = TextDirection.ContentOrRtl,
            ),
        )
        RtlRow(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // Tabs follow the enum's declaration order. The six-branch when above compiles without
            // else, so there are exactly six tabs, each weighted 1f. Only the entry equal to
            // currentLevel gets a blue underline color.
            CefrLevelModel.entries.forEach { level ->
                val drawColorLine = if (level == currentLevel) MainTheme.colors.systemColorBlue else Color.Transparent
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 32.dp)
                        .clickableNoRipple {
                            // The callback also fires when the already-selected tab is tapped,
                            // because nothing here filters out repeat selections.
                            onSelectLevel(level)
                        }
                        .drawBehind {
                            // Converts 1dp to pixels, so at density 3 the underline is 3px thick.
                            val strokeWidth = 1f * density
                            // The line runs along the bottom edge at y = size.height, so half the
                            // stroke lies outside the box. Unselected tabs draw the same line in
                            // Transparent, so they show nothing.
                            drawLine(
                                color = drawColorLine,
                                start = Offset(0f, size.height),
                                end = Offset(size.width, size.height),
                                strokeWidth = strokeWidth,
                            )
                        },
                ) {
                    // Shows the enum constant's name, such as B1, with Content direction because
                    // the label is Latin text.
                    Text(
                        text = level.name,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 4.dp),
                        style = MainTheme.typography.enSubtitle2.copy(
                            color = MainTheme.colors.grey2,
                            textAlign = TextAlign.Center,
                            textDirection = TextDirection.Content,
                        ),
                    )
                }
            }
        }
    }
}
