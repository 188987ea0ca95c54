/*
 * Font size steps from smallest to largest, and FontSizeTypeModelKt maps each step to a size.
 */
package valsalio.amooz.common.model

enum class FontSizeTypeModel {
    very_small,
    small,
    medium,
    somewhat_large,
    large,
    very_large,
}
