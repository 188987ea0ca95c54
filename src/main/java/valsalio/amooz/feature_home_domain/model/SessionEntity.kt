/*
 * Holds one session as a domain model: ids, text, images, linked content ids, and purchase, access
 * and knowledge flags.
 */
package valsalio.amooz.feature_home_domain.model

/**
 * Every field except courseId and lessonId is var, so any holder of an instance can change a
 * session in place.
 */
data class SessionEntity(
    var id: Int,
    val courseId: Int?,
    val lessonId: Int?,
    var title: String?,
    var description: String?,
    var question_ids: List<Int>?,
    var story_id: Int?,
    var mediacast_id: Int?,
    var ai_chat_id: Int?,
    var tip_id: Int?,
    var imageUrl: String?,
    var thumbnailSquare: String?,
    var thumbnailWide: String?,
    var type: SessionTypeEntity,
    var needToPurch: Boolean,
    var is_free:Boolean,
    var isSelected:Boolean,
    var accessState: SessionAccessStateEntity,
    var knowledgeState: SessionKnowledgeStateEntity,
)
