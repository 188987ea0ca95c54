/*
 * Holds a contact's phone and email lists; both are null unless the constructor is given them.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName

data class ContactDto(
    @SerializedName("phones")
    val phones: List<String>? = null,
    @SerializedName("emails")
    val emails: List<String>? = null
)
