/*
 * Describes one download whose id comes from a random UUID and whose timestamp comes from
 * System.currentTimeMillis() when the object is built; only progress and downloadedPath can change
 * later.
 */
package valsalio.amooz.common_domain.model

import java.util.UUID

/**
 * Only url and downloadedPath have no default; copy() keeps the existing id and timeStamp.
 */
data class DownloadableItem(
    val id: String = UUID.randomUUID().toString(),
    val url: String,
    val priority: DownloadablePriority = DownloadablePriority.NORMAL,
    val downloaded: Boolean = false,
    var progress: Int = 0,
    var downloadedPath: String,
    val timeStamp: Long = System.currentTimeMillis()
)
