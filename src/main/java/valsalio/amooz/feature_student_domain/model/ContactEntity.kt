/*
 * Contact record whose fields all default to null, so ContactEntity() yields an empty contact.
 */
package valsalio.amooz.feature_student_domain.model

data class ContactEntity(var id: String? = null, var name: String? = null, var phone: String? = null, var email: String? = null)
