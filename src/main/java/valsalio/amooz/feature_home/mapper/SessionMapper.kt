/*
 * Converts a session between the domain entity and the home feature's UI model, in both
 * directions. Both functions pass their fields by position, so the argument order must follow each
 * constructor's parameter order. Each enum is translated one constant at a time.
 */
package valsalio.amooz.feature_home.mapper

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.feature_home.model.SessionAccessState
import valsalio.amooz.feature_home.model.SessionKnowledgeState
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_home.model.SessionModelType
import valsalio.amooz.feature_home_domain.model.SessionAccessStateEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionKnowledgeStateEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity

/**
 * Builds the UI model from a domain entity. A null question_ids stays null; any other list becomes
 * an immutable list.
 */
fun SessionEntity.toSessionModel() = SessionModel(
    id,
    courseId,
    lessonId,
    title,
    description,
    question_ids?.toImmutableList(),
    story_id,
    ai_chat_id,
    mediacast_id,
    tip_id,
    imageUrl,
    thumbnailSquare,
    thumbnailWide,
    when(type){
        // Any type without its own branch, including SessionTypeEntity.NON, falls through to else
        // and becomes SessionModelType.NON.
        SessionTypeEntity.TIP -> SessionModelType.TIP
        SessionTypeEntity.QUESTION_BUNDLE -> SessionModelType.QUESTION_BUNDLE
        SessionTypeEntity.STORY -> SessionModelType.STORY
        SessionTypeEntity.MEDIACAST -> SessionModelType.MEDIACAST
        SessionTypeEntity.AI_CHAT -> SessionModelType.AI_CHAT
        else -> SessionModelType.NON
    },
    needToPurch,
    is_free,
    isSelected,
    when(accessState){
        // This when has no else branch, so it compiles only while it names every access state.
        // Adding a constant to the entity enum breaks the build until a branch is added here.
        SessionAccessStateEntity.LOCKED -> SessionAccessState.LOCKED
        SessionAccessStateEntity.UNLOCKED -> SessionAccessState.UNLOCKED
    },
    when(knowledgeState){
        // Like the access mapping, this when must cover every knowledge state, so it changes in
        // step with the enum.
        SessionKnowledgeStateEntity.OPEN -> SessionKnowledgeState.OPEN
        SessionKnowledgeStateEntity.FAILED -> SessionKnowledgeState.FAILED
        SessionKnowledgeStateEntity.PASSED -> SessionKnowledgeState.PASSED
        SessionKnowledgeStateEntity.NON -> SessionKnowledgeState.NON
    }
)

/**
 * This is the inverse of toSessionModel. The model's isFree fills the entity's is_free slot.
 */
fun SessionModel.toSessionEntity() = SessionEntity(
    id,
    courseId,
    lessonId,
    title,
    description,
    question_ids?.toImmutableList(),
    story_id,
    mediacast_id,
    ai_chat_id,
    tip_id,
    imageUrl,
    thumbnailSquare,
    thumbnailWide,
    when(type){
        // Unmatched types collapse to SessionTypeEntity.NON here too. A round trip keeps the five
        // named types and turns any other type into NON.
        SessionModelType.TIP -> SessionTypeEntity.TIP
        SessionModelType.QUESTION_BUNDLE -> SessionTypeEntity.QUESTION_BUNDLE
        SessionModelType.STORY -> SessionTypeEntity.STORY
        SessionModelType.MEDIACAST -> SessionTypeEntity.MEDIACAST
        SessionModelType.AI_CHAT -> SessionTypeEntity.AI_CHAT
        else -> SessionTypeEntity.NON
    },
    needToPurch,
    isFree,
    isSelected,
    when(accessState){
        // There is no else branch, so both access enums must keep the same constants for this to
        // compile.
        SessionAccessState.LOCKED -> SessionAccessStateEntity.LOCKED
        SessionAccessState.UNLOCKED -> SessionAccessStateEntity.UNLOCKED
    },
    when(knowledgeState){
        SessionKnowledgeState.OPEN -> SessionKnowledgeStateEntity.OPEN
        SessionKnowledgeState.FAILED -> SessionKnowledgeStateEntity.FAILED
        SessionKnowledgeState.PASSED -> SessionKnowledgeStateEntity.PASSED
        SessionKnowledgeState.NON -> SessionKnowledgeStateEntity.NON
    }
)
