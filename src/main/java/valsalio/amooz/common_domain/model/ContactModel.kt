/*
 * Mutable contact record whose four fields all default to null, so any may be absent.
 */
package valsalio.amooz.common_domain.model

data class ContactModel(
    var id: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var email: String? = null
)
