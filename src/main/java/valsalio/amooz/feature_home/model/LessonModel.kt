/*
 * Holds one lesson's display data, including its sessions, tip id, opener exam and download state;
 * sessions and session ids default to empty persistent lists.
 */
package valsalio.amooz.feature_home.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Only title is a var, so it can be reassigned after construction while every other property stays
 * fixed.
 */
data class LessonModel(
    val id: Int,
    val courseId: Int?,
    var title: String?,
    val description: String?,
    val imageUrl: String?,
    val thumbnailSquare: String?,
    val thumbnailWide: String?,
    val state: LessonModelState,
    val sessions: ImmutableList<SessionModel> = persistentListOf(),
    val sessionIds: ImmutableList<Int> = persistentListOf(),
    val tipId: Int?,
    val openerExam: SessionModel?,
    val downloadState: LessonDownloadState,
)
