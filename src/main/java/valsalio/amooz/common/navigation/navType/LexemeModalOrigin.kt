/*
 * Four lowercase constants; name() and toString() return them exactly as spelled here.
 */
package valsalio.amooz.common.navigation.navType

enum class LexemeModalOrigin {
    leitner,
    mediacast,
    word_search,
    question,
}
