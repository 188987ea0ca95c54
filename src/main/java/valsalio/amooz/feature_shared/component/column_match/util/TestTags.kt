/*
 * Holds the test tag string used to find column-match items in UI tests.
 */
package valsalio.amooz.feature_shared.component.column_match.util

object TestTags {
    const val COLUMN_MATCH_ITEMS = "COLUMN_MATCH_ITEMS"
}
