/*
 * Converts lessons between the domain LessonEntity and the home feature's LessonModel, passing
 * sessions and the opener exam through the session mappers and recomputing the lesson state from
 * those sessions in each direction. A lesson whose sessions are all passed becomes PASSED whatever
 * its stored state; otherwise the stored state is translated. The download state exists only on
 * the model: it comes from the caller and is not written back.
 */
package valsalio.amooz.feature_home.mapper

import kotlinx.collections.immutable.toImmutableList

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_home.model.LessonDownloadState
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.LessonModelState
import valsalio.amooz.feature_home.model.SessionKnowledgeState
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.LessonEntityState
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionKnowledgeStateEntity

/**
 * A null downloadState becomes NotDownloaded. The state is derived from the entity's raw sessions,
 * not from the mapped ones.
 */
fun LessonEntity.toLessonModel(
    downloadState: LessonDownloadState?
): LessonModel =
    LessonModel(
        id = id,
        courseId = courseId,
        title = title,
        imageUrl = imageUrl,
        thumbnailSquare = thumbnailSquare,
        thumbnailWide = thumbnailWide,
        description = description,
        state = state.toLessonModelState(sessions),
        sessions = sessions.mapToImmutable { it.toSessionModel() },
        sessionIds = sessionIds.toImmutableList(),
        tipId = tipId,
        openerExam = opener_exam?.toSessionModel(),
        downloadState = downloadState ?: LessonDownloadState.NotDownloaded
    )

// A lesson counts as passed once all of its sessions are passed.
private fun LessonEntityState.toLessonModelState(
    sessions: List<SessionEntity>
): LessonModelState =
    if (sessions.any { it.knowledgeState != SessionKnowledgeStateEntity.PASSED }) {
        // At least one session is not passed, so the stored state decides, through
        // LessonModelState.from.
        LessonModelState.from(this)
    } else {
        // Reached when every session is passed, and also when the lesson has no sessions, since
        // any on an empty list is false.
        LessonModelState.PASSED
    }

/**
 * orEmpty turns a null description into an empty string, and opener_exam is mapped only when
 * openerExam is present.
 */
fun LessonModel.toLessonEntity(): LessonEntity =
    LessonEntity(
        id = id,
        courseId = courseId,
        title = title,
        imageUrl = imageUrl,
        thumbnailSquare = thumbnailSquare,
        thumbnailWide = thumbnailWide,
        description = description.orEmpty(),
        state = state.toLessonModelState(sessions),
        sessions = sessions.mapToImmutable { it.toSessionEntity() },
        sessionIds = sessionIds.toImmutableList(),
        tipId = tipId,
        opener_exam = openerExam?.toSessionEntity()
    )

// A lesson counts as passed once all of its sessions are passed.
private fun LessonModelState?.toLessonModelState(
    sessions: List<SessionModel>
): LessonEntityState =
    if (sessions.any { it.knowledgeState != SessionKnowledgeState.PASSED }) {
        // A null state or any constant not listed here falls back to ACTIVE.
        when (this) {
            LessonModelState.ACTIVE -> LessonEntityState.ACTIVE
            LessonModelState.PASSED -> LessonEntityState.PASSED
            LessonModelState.LOCKED -> LessonEntityState.LOCKED
            else -> LessonEntityState.ACTIVE
        }
    } else {
        // As on the model side, an empty session list also lands here.
        LessonEntityState.PASSED
    }
