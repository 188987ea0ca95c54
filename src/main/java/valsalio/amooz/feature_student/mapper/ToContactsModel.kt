/*
 * Converts shared ContactModel items into this feature's ContactEntity list, copying id, name,
 * phone and email in order.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.common_domain.model.ContactModel
import valsalio.amooz.feature_student_domain.model.ContactEntity

fun List<ContactModel>.toContactsEntity(): List<ContactEntity> {
    return this.map {
        ContactEntity(
            id = it.id,
            name = it.name,
            phone = it.phone,
            email = it.email
        )
    }
}
