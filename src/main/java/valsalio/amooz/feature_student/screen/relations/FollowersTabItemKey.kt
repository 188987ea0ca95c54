/*
 * Builds each item key by calling key with the index and its element.
 */
package valsalio.amooz.feature_student.screen.relations

class FollowersTabItemKey(
    private val key: Function2<Int, Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
