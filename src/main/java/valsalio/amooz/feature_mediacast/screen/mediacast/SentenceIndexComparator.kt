/*
 * Orders sentence indices ascending by natural integer comparison, so 2 comes before 5.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

class SentenceIndexComparator : Comparator<Int> {
    override fun compare(
        o1: Int,
        o2: Int
    ) : Int = compareValues(o1, o2)
}
