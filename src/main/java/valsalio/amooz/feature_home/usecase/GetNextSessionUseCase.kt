/*
 * Flattens every lesson's sessions in order and asks getNeighbor with offset 1 about the session
 * matching the current id. When a type is given, the match on type must hold too. The result is
 * paired with the first lesson whose sessions contain it, and any missing piece yields null.
 */
package valsalio.amooz.feature_home.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getNeighbor
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity

@Singleton
class GetNextSessionUseCase @Inject constructor() {
    operator fun invoke(
        currentSessionId: Int?,
        allLessons: List<LessonEntity>?,
        sessionTypeEntity: SessionTypeEntity? = null,
    ): Pair<LessonEntity, SessionEntity>? {
        allLessons?.let { lessons ->
            val allSessions = mutableListOf<SessionEntity>()
            lessons.forEach { lesson ->
                allSessions.addAll(lesson.sessions)
            }
            val nextSession = allSessions.getNeighbor(1) { session ->
                currentSessionId?.let {
                    // A null currentSessionId makes this predicate false for every session.
                    it == session.id && ( sessionTypeEntity == null || sessionTypeEntity  == session.type )
                } ?: false
            }
            nextSession?.let {
                lessons.firstOrNull {
                    it.sessions.contains(nextSession)
                }?.let {
                    return it to nextSession
                }
            }
        }
        return null
    }
}
