/*
 * Profile record returned by CrispRepository; every field is nullable and defaults to null.
 */
package valsalio.amooz.feature_settings_domain.model

data class CrispEntity(
    val id: Int? = null,
    val nickname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val avatar: String? = null,
    val created_at: String? = null,
)
