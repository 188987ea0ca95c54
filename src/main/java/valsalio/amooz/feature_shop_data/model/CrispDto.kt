/*
 * Holds user fields; without SerializedName, JSON keys must match property names exactly.
 */
package valsalio.amooz.feature_shop_data.model

data class CrispDto(
    val id: Int,
    val email: String?,
    val name: String?,
    val phone: String?,
    val profile_pic: String?,
    val username: String?
)
