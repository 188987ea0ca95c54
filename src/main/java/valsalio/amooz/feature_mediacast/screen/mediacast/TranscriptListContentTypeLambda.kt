/*
 * Maps a list index to a content type, giving null for every index.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

private class TranscriptListContentTypeLambda(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let {
        null
    }
}
