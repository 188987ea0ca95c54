/*
 * Mutable record pairing a replacement text with two integer positions, from and to.
 */
package valsalio.amooz.common_domain.model

data class StringReplacerModel(
    var from: Int,
    var to: Int,
    var replacement: String,
)
