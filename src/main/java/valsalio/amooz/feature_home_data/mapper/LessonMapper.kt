/*
 * Maps lesson DTOs and sync records into domain entities. Sessions and the opener exam are not in
 * the DTO, so callers build them separately and pass them in. They default to an empty list and
 * null.
 */
package valsalio.amooz.feature_home_data.mapper

import valsalio.amooz.common_data.model.LessonDto
import valsalio.amooz.dataprovider_api.model.sync.SyncLesson
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.LessonEntityState
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SyncLessonEntity

/**
 * The DTO's thumbnail becomes imageUrl, and state is parsed by LessonEntityState.fromString.
 * sessionIds keeps the server's ids even when sessions is left empty.
 */
fun LessonDto.toLessonEntity(
    sessions: List<SessionEntity> = arrayListOf(),
    openerExam: SessionEntity? = null
): LessonEntity {
    return LessonEntity(
        id = id,
        courseId = courseId,
        title = title,
        description = description,
        thumbnailSquare = thumbnailSquare,
        thumbnailWide = thumbnailWide,
        imageUrl = thumbnail,
        state = LessonEntityState.fromString(state),
        sessions = sessions,
        tipId = tipId,
        sessionIds = session_ids,
        opener_exam = openerExam
    )
}

/**
 * Keeps order and size, and an empty input gives an empty list.
 */
fun List<SyncLesson>.toSyncLessonsEntity(): List<SyncLessonEntity> {
    return map {
        it.toSyncLessonEntity()
    }
}

fun SyncLesson.toSyncLessonEntity(): SyncLessonEntity {
    return SyncLessonEntity(
        finish_date = finish_date,
        lesson_id = lesson_id,
        progress = progress
    )
}
