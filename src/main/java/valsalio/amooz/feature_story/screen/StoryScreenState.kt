/*
 * Holds the screen state for a story, which the view model replaces through copy, as the
 * answer-feedback and exit-dialog helpers do. The progress, title, lesson, session, story and
 * percentage fields have no defaults, so they must be given when the state is first built.
 */
package valsalio.amooz.feature_story.screen

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.feature_shared.component.feedback.ui.state.FeedbackState
import valsalio.amooz.feature_shared_domain.model.XpLimitation
import valsalio.amooz.feature_story.model.StoryModel

/**
 * The list fields are immutable collections, so changing a story item means building a new list
 * and copying it into a new state.
 */
data class StoryScreenState(
    val parentCourseId: Int? = null,
    val parentCourseName: String? = null,
    val parentSubCourseId: Int? = null,
    val parentSubCourseName: String? = null,
    val story: ImmutableList<StoryModel> = persistentListOf(),
    val storyState: ImmutableList<StoryState> = persistentListOf(),
    val storyProcess: Int,
    val storyTitle: String,
    val lessonId: Int,
    val sessionId: Int,
    val storyId: Int,
    val percentage: Float,
    val isNextEnable: Boolean = false,
    val showExitDialog: Boolean = false,
    val isFinished: Boolean = false,
    val score: Int = 0,
    val xp: Int = 0,
    val xpLimitation: XpLimitation = XpLimitation.FULL_XP,
    val feedback: FeedbackState? = null,
    val isBoost: Boolean = false,
    val matchPlayingItem: String? = null
)
