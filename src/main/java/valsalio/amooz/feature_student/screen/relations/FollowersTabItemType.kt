package valsalio.amooz.feature_student.screen.relations

// Items carry no content type.
class FollowersTabItemType(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Read only for its bounds check, so an out-of-range index still throws.
        items[index]
        return null
    }
}
