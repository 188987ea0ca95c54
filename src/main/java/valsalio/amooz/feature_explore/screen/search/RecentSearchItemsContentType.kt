package valsalio.amooz.feature_explore.screen.search

/**
 * Content-type lookup for the recent-search list; every row reports null.
 */
public class RecentSearchItemsContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Items share no content type; the lookup still checks the index.
    public override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
