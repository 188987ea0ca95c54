/*
 * Shape of the registered-user record that CrispRepositoryImpl deserializes, where only id is
 * non-null.
 */
package valsalio.amooz.feature_settings_data.model

data class CrispDto(
        val id: Int,
        val email: String?,
        val name: String?,
        val phone: String?,
        val profile_pic:String?,
        val username: String?,
        val created_at: String?,
    )
