/*
 * Immutable value holding an item's index, key, size and y position.
 */
package valsalio.amooz.feature_competition.component

internal data class ItemSize(
    val index: Int,
    val key: Any,
    val size: Int,
    val y: Int
)
