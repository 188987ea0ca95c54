/*
 * Resolves a playable URI for a PlayItem within the given scope, reporting download progress as an
 * Int.
 */
package valsalio.amooz.feature_shared_domain

import kotlinx.coroutines.CoroutineScope

interface MediaUriDetector {
    suspend fun getUri(
        scope: CoroutineScope,
        playItem: PlayItem,
        downloadProgress: (Int) -> Unit
    ): Any
}
