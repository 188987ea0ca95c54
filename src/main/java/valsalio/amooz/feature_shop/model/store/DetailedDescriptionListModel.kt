/*
 * Holds nullable title, subtitle and thumbnail strings for one description entry.
 */
package valsalio.amooz.feature_shop.model.store

data class DetailedDescriptionListModel(
    val subtitle: String?,
    val thumbnail: String?,
    val title: String?
)
