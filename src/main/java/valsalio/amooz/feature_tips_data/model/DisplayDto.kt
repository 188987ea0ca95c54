/*
 * Nullable from, to and visibility values read from JSON keys of the same names, each defaulting
 * to null when omitted in a Kotlin call.
 */
package valsalio.amooz.feature_tips_data.model

import com.google.gson.annotations.SerializedName

data class DisplayDto(
    @SerializedName("from")
    val from: Int? = null,
    @SerializedName("to")
    val to: Int? = null,
    @SerializedName("visibility")
    val visibility: Boolean? = null
)
