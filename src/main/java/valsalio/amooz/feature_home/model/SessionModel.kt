/*
 * Describes one session as an immutable value: ids, optional text, content ids and images, a
 * content type, plus purchase, access and knowledge state.
 */
package valsalio.amooz.feature_home.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Data class equality and copy span every property, the selection flag included.
 */
data class SessionModel(
    val id: Int,
    val courseId: Int?,
    val lessonId: Int?,
    val title: String?,
    val description: String?,
    val question_ids: ImmutableList<Int>?,
    val story_id: Int?,
    val ai_chat_id: Int?,
    val mediacast_id: Int?,
    val tip_id: Int?,
    val imageUrl: String?,
    val thumbnailSquare: String?,
    val thumbnailWide: String?,
    val type: SessionModelType,

    val needToPurch: Boolean,
    val isFree: Boolean,
    val isSelected: Boolean,
    val accessState: SessionAccessState,
    val knowledgeState: SessionKnowledgeState
)
