/*
 * Holds a list of content entries together with db_version and version integers.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedModel(
    val content: List<CookedContentModel>,
    val db_version: Int,
    val version: Int
)
