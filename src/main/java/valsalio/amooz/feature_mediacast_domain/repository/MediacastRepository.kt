/*
 * Declares the data operations the mediacast use cases call: loading a mediacast, reading lexeme
 * states and definitions for a list of ids, marking a session as not passed, and recording
 * listening progress. Progress can be recorded two ways: as a suspending call that returns a
 * Response, or as a non-suspending call that returns nothing.
 */
package valsalio.amooz.feature_mediacast_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_mediacast_domain.model.MediacastEntity

interface MediacastRepository {
    /**
     * trackTag is nullable only here; the use cases resolve it with getTrackTag first. onlyDb
     * defaults to false.
     */
    suspend fun getMediacast(id: Int, trackTag: String?, onlyDb: Boolean = false): Response<MediacastEntity>
    suspend fun getLexemeStates(ids: List<Int>, trackTag: String): List<LexemeWithStateEntity>
    suspend fun setExperienceState(
        lessonId: Int,
        sessionId: Int,
        mediacastId: Int,
        playerPositionMillisecond: Long,
        listenTime: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String,
    ): Response<Any>
    /**
     * Unlike setExperienceState, this is not suspending and returns Unit, so callers learn nothing
     * about success or failure.
     */
    fun setExperienceStateAnsSyncInBackground(
        lessonId: Int,
        sessionId: Int,
        mediacastId: Int,
        playerPositionMillisecond: Long,
        listenTime: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String,
    )
    suspend fun setSessionStateNotPassed(sessionId: Int, trackTag: String): Response<Any>
    /**
     * The result is a Response of Boolean rather than definition data.
     */
    suspend fun getDefinitions(ids: List<Int>, trackTag: String): Response<Boolean>
}
