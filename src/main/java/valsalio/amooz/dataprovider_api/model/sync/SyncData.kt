/*
 * Gathers every sync category into one record. version is the only non-nullable field, so each
 * list and the streak status must be null-checked before use.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncData(
    val courses: List<SyncCourse>?,
    val lessons: List<SyncLesson>?,
    val experiences: List<SyncExperience>?,
    val questions: List<SyncQuestion>?,
    val sessions: List<SyncSession>?,
    val knowledges: List<SyncKnowledge>?,
    //it may return null
    val lexeme_custom_examples: List<SyncLexemeCustomExample>?,
    val mediacasts: List<SyncMediacast>?,
    val lexemes: List<SyncLexeme>?,
    val streak_freeze_status: SyncStreakStatus?,
    val version: Long
)
