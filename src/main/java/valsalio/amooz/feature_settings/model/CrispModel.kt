/*
 * Immutable UI holder whose fields are all nullable and default to null, so any subset may be
 * supplied.
 */
package valsalio.amooz.feature_settings.model

import androidx.compose.runtime.Immutable

@Immutable
data class CrispModel(
    val id: Int? = null,
    val nickname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val avatar: String? = null,
    val created_at: String? = null,
)
