package valsalio.amooz.feature_home_data.mapper

import valsalio.amooz.feature_home_data.model.SessionDto
import valsalio.amooz.feature_home_domain.model.SessionAccessStateEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionKnowledgeStateEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity

fun SessionDto.toSessionEntity(): SessionEntity {
    // Matches against lowercase enum names, case-sensitively, so "TIP" or any unknown type becomes
    // NON.
    val type = when (type) {
        SessionTypeEntity.TIP.name.lowercase() -> SessionTypeEntity.TIP
        SessionTypeEntity.QUESTION_BUNDLE.name.lowercase() -> SessionTypeEntity.QUESTION_BUNDLE
        SessionTypeEntity.STORY.name.lowercase() -> SessionTypeEntity.STORY
        SessionTypeEntity.MEDIACAST.name.lowercase() -> SessionTypeEntity.MEDIACAST
        SessionTypeEntity.AI_CHAT.name.lowercase() -> SessionTypeEntity.AI_CHAT
        else -> SessionTypeEntity.NON
    }
    // The DTO has no user progress, so every session starts locked, NON, unpassed and unselected
    // until callers overlay real state.
    return SessionEntity(
        id = id,
        courseId = courseId,
        lessonId = lessonId,
        title = title,
        description = description,
        questionIds = question_ids,
        storyId = story_id,
        mediacastId = mediacast_id,
        aiChatId = ai_chat_id,
        tipId = tip_id,
        thumbnail = thumbnail,
        thumbnailSquare = thumbnailSquare,
        thumbnailWide = thumbnailWide,
        type = type,
        isSelected = false,
        isFree = is_free,
        isPassed = false,
        accessState = SessionAccessStateEntity.LOCKED,
        knowledgeState = SessionKnowledgeStateEntity.NON,
    )

}
