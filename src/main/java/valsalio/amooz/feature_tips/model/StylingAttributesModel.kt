/*
 * Styling for one text range; the mapper reads fontSize and lineSpacing as sp and textColor as a
 * ColorType label.
 */
package valsalio.amooz.feature_tips.model

import valsalio.amooz.common_domain.model.FontFamily
import valsalio.amooz.common_domain.model.TextDirectionType

data class StylingAttributesModel(
    val alignment: String,
    val direction: TextDirectionType,
    val fontFamily: FontFamily,
    val fontSize: Int,
    val fontWeight: String,
    val lineSpacing: Int,
    val textColor: String
)
