/*
 * Converts a session DTO to a domain entity. It resolves the type string to an enum and fills
 * user-specific fields with fixed starting values: not selected, no purchase needed, LOCKED and
 * NON.
 */
package valsalio.amooz.feature_home_data.mapper

import valsalio.amooz.feature_home_data.model.SessionDto
import valsalio.amooz.feature_home_domain.model.SessionAccessStateEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionKnowledgeStateEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity

fun SessionDto.toSessionEntity(): SessionEntity {
    // Compares against lowercased enum names, so only exact lowercase strings such as
    // "question_bundle" match. Any other value, including null, becomes NON.
    val type = when (type) {
        SessionTypeEntity.TIP.name.lowercase() -> SessionTypeEntity.TIP
        SessionTypeEntity.QUESTION_BUNDLE.name.lowercase() -> SessionTypeEntity.QUESTION_BUNDLE
        SessionTypeEntity.STORY.name.lowercase() -> SessionTypeEntity.STORY
        SessionTypeEntity.MEDIACAST.name.lowercase() -> SessionTypeEntity.MEDIACAST
        SessionTypeEntity.AI_CHAT.name.lowercase() -> SessionTypeEntity.AI_CHAT
        else -> SessionTypeEntity.NON
    }
    // accessState and knowledgeState are always LOCKED and NON here, whatever the DTO holds. Any
    // unlocked or passed state has to be applied to the entity afterwards.
    return SessionEntity(
        id = id,
        courseId = courseId,
        lessonId = lessonId,
        title = title,
        description = description,
        question_ids = question_ids,
        story_id = story_id,
        mediacast_id = mediacast_id,
        ai_chat_id = ai_chat_id,
        tip_id = tip_id,
        imageUrl = thumbnail,
        thumbnailSquare = thumbnailSquare,
        thumbnailWide = thumbnailWide,
        type = type,
        isSelected = false,
        is_free = is_free,
        needToPurch = false,
        accessState = SessionAccessStateEntity.LOCKED,
        knowledgeState = SessionKnowledgeStateEntity.NON,
    )

}
