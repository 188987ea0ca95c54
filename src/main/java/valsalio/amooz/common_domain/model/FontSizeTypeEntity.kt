/*
 * Font size choices, declared smallest to largest, so ordinal order follows size.
 */
package valsalio.amooz.common_domain.model

enum class FontSizeTypeEntity {
    very_small,
    small,
    medium,
    somewhat_large,
    large,
    very_large
}
