/*
 * Pairs a uid with a type string, and both default to null when omitted.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName

data class RelationshipsBodyDto(
    @SerializedName("uid")
    val uId: Int? = null,
    @SerializedName("type")
    val type: String? = null,
)
