/*
 * Replaces every ASCII digit in the string with its Persian digit, one replace pass per digit, and
 * leaves all other characters unchanged.
 */
package valsalio.amooz.calender.util

fun String.convertArabicCharsToPersian(): String {
    val map = mapOf(
        "0" to "۰",
        "1" to "۱",
        "2" to "۲",
        "3" to "۳",
        "4" to "۴",
        "5" to "۵",
        "6" to "۶",
        "7" to "۷",
        "8" to "۸",
        "9" to "۹",
    )

    var replaceText = this

    for (c in map.keys) {
        replaceText = replaceText.replace(c, requireNotNull(map[c]))
    }
    return replaceText
}
