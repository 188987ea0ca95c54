/*
 * Title, description, image URL and session id (default 0) for a play item.
 */
package valsalio.amooz.feature_shared_domain

data class PlayItemInfo(
    val title: String,
    val description: String,
    val imageUrl: String,
    val sessionId: Int = 0,
)
