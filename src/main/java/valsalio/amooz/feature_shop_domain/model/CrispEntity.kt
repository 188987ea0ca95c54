/*
 * Value of four optional strings, all defaulting to null, so it can be built with no arguments.
 */
package valsalio.amooz.feature_shop_domain.model

data class CrispEntity(
    val nickname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val avatar: String? = null,
)
