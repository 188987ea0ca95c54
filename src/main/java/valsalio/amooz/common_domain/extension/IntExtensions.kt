/*
 * Small numeric helpers for rounding, time text, division that yields zero instead of failing,
 * subtraction floored at zero, and Persian ordinal names for 0 to 100.
 */
package valsalio.amooz.common_domain.extension

import kotlin.math.max
import kotlin.math.roundToInt

fun Double.roundToNearestThousand(): Int {
    // roundToInt rounds halves up, so 1500.0 gives 2000, 1499.0 gives 1000 and -1500.0 gives
    // -1000.
    return ((this / 1000).roundToInt()) * 1000
}

fun Int.roundToNearestThousand(): Int = toDouble().roundToNearestThousand()

fun Int.toTimeFormat():String{
    // Minutes and seconds are not zero-padded, so 125 becomes "2:5".
    return "${this / 60}:${this % 60}"
}

// Extension functions for safe division with Float
fun Float?.divideOrZero(other: Float?): Float {
    // Null or zero on either side gives 0f, so there is no NaN or Infinity.
    return if (this == null || other == null || this == 0f || other == 0f) 0f
    else this / other
}

fun Float?.divideOrZero(other: Int?): Float {
    return if (this == null || other == null || this == 0f || other == 0) 0f
    else this / other
}

/**
 * The list index equals the number. Twenty fixed names cover 0 to 19, each of the eight tens adds
 * its own name plus nine compounds (20 to 99), and a last entry covers 100, for 101 items.
 */
private fun generatePersianNumberNames(): List<String> {
    val result = mutableListOf<String>()

    val tens = arrayOf("بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود")
    val units = arrayOf(
        "",
        "یکم",
        "دوم",
        "سوم",
        "چهارم",
        "پنجم",
        "ششم",
        "هفتم",
        "هشتم",
        "نهم"
    )

    result.add("صفرم")
    result.add("اول")
    result.add("دوم")
    result.add("سوم")
    result.add("چهارم")
    result.add("پنجم")
    result.add("ششم")
    result.add("هفتم")
    result.add("هشتم")
    result.add("نهم")
    result.add("دهم")
    result.add("یازدهم")
    result.add("دوازدهم")
    result.add("سیزدهم")
    result.add("چهاردهم")
    result.add("پانزدهم")
    result.add("شانزدهم")
    result.add("هفدهم")
    result.add("هجدهم")
    result.add("نوزدهم")

    for (ten in tens) {
        result.add("$ten${if (ten == "سی") " ام" else "م"}")
        for (unit in units.slice(1..9)) {
            result.add("$ten و $unit")
        }
    }
    result.add("صدم")

    return result
}

fun Int?.mapToPersianEquivalent(): String {
    return if (this != null && this in 0..100) {
        // The list is rebuilt on every call. getOrNull falls back to the digits.
        generatePersianNumberNames().getOrNull(this) ?: this.toString()
    } else {
        // Null yields an empty string; numbers outside 0..100 yield their digits.
        this?.toString() ?: ""
    }
}
fun Int.positiveMinus(other: Int): Int = max(this - other, 0)
/**
 * Null counts as zero, so null.positiveMinus(5) is 0 and 7.positiveMinus(null) is 7.
 */
fun Int?.positiveMinus(other: Int?): Int = max((this ?: 0) - (other ?: 0), 0)
