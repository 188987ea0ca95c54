/*
 * Declares suspend operations that load a story's entities by id and track tag, and record a
 * session's experience or not-passed state, each result wrapped in Response.
 */
package valsalio.amooz.feature_story_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_story_domain.model.StoryEntity

interface StoryRepository {
    /**
     * Calls that omit onlyDb pass false.
     */
    suspend fun getStory(
        storyId: Int,
        trackTag: String,
        onlyDb: Boolean = false
    ): Response<List<StoryEntity>>

    suspend fun setExperienceState(
        lesson_id: Int,
        session_id: Int,
        xp: Int,
        score: Int,
        trackTag: String
    ): Response<Any>

    suspend fun setSessionStateNotPassed(
        sessionId: Int,
        trackTag: String
    ): Response<Any>
}
