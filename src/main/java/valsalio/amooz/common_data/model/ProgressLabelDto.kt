/*
 * Gson model for a progress label: its id, label text, progress value and arrival date.
 */
package valsalio.amooz.common_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and arrivalDate is kept as a raw string.
 */
data class ProgressLabelDto(
    @SerializedName(value = "id") val id: Int?,
    @SerializedName(value = "label") val label: String?,
    @SerializedName(value = "progress") val progress: Int?,
    @SerializedName(value = "arrival_date") val arrivalDate: String?,
)
