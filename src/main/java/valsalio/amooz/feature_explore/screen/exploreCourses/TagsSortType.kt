/*
 * Maps each sort option to the order string sent with requests.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

enum class TagsSortType(val value: String) {
    ORIGINAL_ORDER("asc"),
    HARDEST("desc"),
    EASIEST("asc"),
    POPULARITY("desc"),
}
