package valsalio.amooz.feature_explore

import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import valsalio.amooz.main.presentation.recorder
import valsalio.amooz.main.presentation.runLooper
import valsalio.amooz.AppTestRunner
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore.screen.exploreCourses.ExploreCoursesViewModel
import valsalio.amooz.feature_explore.screen.exploreCourses.TagsSortType
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository
import valsalio.amooz.feature_explore_domain.usecase.GetTagsByIdUseCase

/** The rules the explore lists rest on, through the app's own view models and use cases. */
@RunWith(AppTestRunner::class)
class ExploreRulesTest {
    /** (hardness, popularity) of every tag-course request the view model makes. */
    private val asked = CopyOnWriteArrayList<Pair<String?, String?>>()

    @Test fun eachSortAsksForItsOrderAndOnlyDifficultyOrPopularity() {
        val repo = recorder<ExploreRepository> { name, args ->
            if (name == "getTagsById") asked.add(args[3] as String? to args[4] as String?)
            Response.Error<Any>("no tag")
        }
        val model = ExploreCoursesViewModel(SavedStateHandle(mapOf("tag_id" to "12")), GetTagsByIdUseCase(repo), recorder<EventTracker> { _, _ -> null })
        runLooper()
        for (sort in listOf(TagsSortType.HARDEST, TagsSortType.EASIEST, TagsSortType.POPULARITY, TagsSortType.ORIGINAL_ORDER)) {
            model.onSortClick(sort)
            runLooper()
        }
        assertEquals(listOf(null to null, "desc" to null, "asc" to null, null to "desc", null to null), asked.toList())
    }
}
