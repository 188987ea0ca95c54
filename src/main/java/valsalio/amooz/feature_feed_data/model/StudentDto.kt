/*
 * Gson wrapper pairing a nullable id with a nullable StudentDataDto payload.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class StudentDto(
    @SerializedName("data")
    val data: StudentDataDto?,
    @SerializedName("id")
    val id: Int?
)
