/*
 * Groups explanation entries under an optional title, built from the entry model above.
 */
package valsalio.amooz.feature_competition.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults give an empty persistent list and a null title, so a bare constructor call makes a
 * valid empty group.
 */
data class ExplanationModel(
    val explanationCarts: ImmutableList<ExplanationCartModel> = persistentListOf(),
    val groupTitle: String? = null,
)
