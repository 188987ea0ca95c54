/*
 * Produces indexed lazy-list content that renders one entry of an ExploreModel's lists according
 * to its component type. Tag lists become category or people rows, course lists become a banner or
 * a course row, and AI entries become an assistant row. Each entry checks the entry just before
 * it, and if that one is a banner, the current row is drawn compact. Nullable names, tags and
 * swipe values coming back from the components are normalized or dropped before reaching the
 * caller's callbacks.
 */
package valsalio.amooz.feature_explore.screen.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.navigation.navType.ExploreAiAssistantsNavType
import valsalio.amooz.feature_explore.component.ExploreAiAssistantType
import valsalio.amooz.feature_explore.component.ExploreBannerType
import valsalio.amooz.feature_explore.component.ExploreCategoryType
import valsalio.amooz.feature_explore.component.ExploreCourseListType
import valsalio.amooz.feature_explore.component.ExplorePeopleType
import valsalio.amooz.feature_explore.model.ComponentTypeModel
import valsalio.amooz.feature_explore.model.ExploreFullDataModel
import valsalio.amooz.feature_explore.model.ExploreModel
import valsalio.amooz.feature_explore.model.ExploreTypeModel

/**
 * The lambda asserts explore.lists is non-null, so lists must exist and index must lie in 0 until
 * its size. At index 0, getOrNull(-1) gives null, so the first row is never compact. Example: for
 * lists [banner, course list], index 1 sees a banner before it and draws the course list with
 * compact set to true.
 */
internal fun UnLockExploreListItem(
    explore: ExploreModel,
    exploreData: ExploreFullDataModel,
    showCategory: (Int, String) -> Unit,
    showAllCategories: (Int, String, List<Int>) -> Unit,
    navigateToPeopleProfile: (Int, String) -> Unit,
    onExplorePeopleTypeSwiped: (String) -> Unit,
    onSelectCourse: (Int) -> Unit,
    onExploreBannerTypeSwiped: (String) -> Unit,
    showAllTags: (Int, String) -> Unit,
    onExploreCourseListTypeSwiped: (String) -> Unit,
    navigateToExploreAiAssistants: (ExploreAiAssistantsNavType) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = explore.lists!![index]
    val previousItem = explore.lists?.getOrNull(index - 1)
    // Whether the preceding list entry is shown as a banner.
    val isBanner = previousItem?.isBanner == true
    when (item.componentType) {
        // Only CATEGORY gets the category layout, and every other type falls to ExplorePeopleType.
        // People rows pass null queries on as empty strings and drop null swipe values.
        ComponentTypeModel.EXPLORE_TAG_LIST -> {
            when (item.type) {
                // Null category names become empty strings. The show-all callback is skipped
                // entirely when the id is null, and null tags become an empty list.
                ExploreTypeModel.CATEGORY ->
                    ExploreCategoryType(
                        modifier = Modifier.fillMaxWidth(),
                        data = item,
                        compact = isBanner,
                        exploreData = exploreData,
                        onClick = { id, name -> showCategory(id, name.orEmpty()) },
                        showAllCategories = { id, name, tags -> if (id != null) showAllCategories(id, name.orEmpty(), tags.orEmpty()) }
                    )

                else ->
                    ExplorePeopleType(
                        modifier = Modifier.fillMaxWidth(),
                        data = item,
                        isCompact = isBanner,
                        exploreData = exploreData,
                        navigateToPeopleProfile = { id, query -> navigateToPeopleProfile(id, query.orEmpty()) },
                        onRowSwiped = { it?.let(onExplorePeopleTypeSwiped) }
                    )
            }

        }

        // For course lists, the item's own isBanner picks the layout, and a null isBanner counts
        // as false.
        ComponentTypeModel.EXPLORE_LIST -> {
            when (item.isBanner == true) {
                // Banners take no compact flag, so a banner that follows another banner looks the
                // same as any other banner.
                true ->
                    ExploreBannerType(
                        modifier = Modifier.fillMaxWidth(),
                        item = item,
                        exploreData = exploreData,
                        onSelectCourse = onSelectCourse,
                        onExploreBannerTypeSwiped = onExploreBannerTypeSwiped
                    )

                // Null swipe values are dropped before reaching onExploreCourseListTypeSwiped, and
                // null tag names are passed on as empty strings.
                false ->
                    ExploreCourseListType(
                        modifier = Modifier.fillMaxWidth(),
                        data = item,
                        exploreData = exploreData,
                        compact = isBanner,
                        onSelectCourse = onSelectCourse,
                        showAllTags = { id, name -> showAllTags(id, name.orEmpty()) },
                        onRowSwiped = { it?.let(onExploreCourseListTypeSwiped) }
                    )
            }
        }

        // Whatever ExploreAiAssistantType passes to onClick is wrapped in
        // ExploreAiAssistantsNavType before navigating. The inner parameter named item shadows the
        // list entry.
        ComponentTypeModel.EXPLORE_AI ->
            ExploreAiAssistantType(
                data = item,
                compact = isBanner,
                onClick = { item ->
                    navigateToExploreAiAssistants(
                        ExploreAiAssistantsNavType(
                            item
                        )
                    )
                }
            )

        // The item stays in the lazy list at this index but draws nothing.
        ComponentTypeModel.NONE -> {}
    }
}
