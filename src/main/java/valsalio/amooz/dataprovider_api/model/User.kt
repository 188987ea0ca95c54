/*
 * Holds a token, did, profile data and onboarding flag; none is nullable.
 */
package valsalio.amooz.dataprovider_api.model

data class User(
    val token: String,
    val did: Int,
    val profile_data: BaseModel,
    val need_onboarding: Boolean
)
