/*
 * Groups optional image strings for mascot, reaction thumbnail and wide banner; every field
 * defaults to null, so ImagesDto() needs no arguments.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

data class ImagesDto(
    @SerializedName("mascot")
    val mascot: String? = null,
    @SerializedName("reaction_thumbnail")
    val reactionThumbnail: String? = null,
    @SerializedName("wide_banner")
    val wideBanner: String? = null
)
