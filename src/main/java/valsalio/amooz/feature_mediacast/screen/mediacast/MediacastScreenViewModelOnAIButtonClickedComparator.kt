/*
 * Orders Numbers by their toInt() values, so 2.9 and 2.1 compare equal.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

class MediacastScreenViewModelOnAIButtonClickedComparator: Comparator<Number> {
    override fun compare(
        first: Number,
        second: Number
    ): Int {
        return first.toInt().compareTo(second.toInt())
    }
}
