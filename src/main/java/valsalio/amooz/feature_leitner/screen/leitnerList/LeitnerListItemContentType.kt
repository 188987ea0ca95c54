/*
 * Content-type lookup for the list: it reads items[index], so a bad index throws, and it always
 * returns null.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import valsalio.amooz.feature_leitner.model.LeitnerModel

internal class LeitnerListItemContentType(
    private val items: List<LeitnerModel>,
): Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
