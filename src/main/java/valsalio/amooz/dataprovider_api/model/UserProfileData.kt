/*
 * Groups one nullable profile model with two nullable lists of BaseModel.
 */
package valsalio.amooz.dataprovider_api.model

data class UserProfileData(
    val profile_data: BaseModel?,
    val profile_page_custom_messages: List<BaseModel>?,
    val pending_verification: List<BaseModel>?
)
