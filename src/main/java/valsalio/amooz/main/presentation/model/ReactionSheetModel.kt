/*
 * Immutable data for a reaction sheet; only studentModels has a non-null default, an empty
 * persistent list, and null is still allowed.
 */
package valsalio.amooz.main.presentation.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ReactionSheetModel(
    val studentModels: ImmutableList<StudentModel>? = persistentListOf(),
    val summary : String? = null,
    val activityId : Int? = null,
    val type : String? = null,
    val totalReactions : Int? = null,
)
