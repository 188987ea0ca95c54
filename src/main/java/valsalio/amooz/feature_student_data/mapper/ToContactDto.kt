/*
 * Collects contact entities into one ContactDto holding their phones and emails.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.ContactDto
import valsalio.amooz.feature_student_domain.model.ContactEntity

fun List<ContactEntity>.toContactDto(): ContactDto {
    val phones = mutableListOf<String>()
    val emails = mutableListOf<String>()
    map {
        // A contact can add a phone, an email, both or neither; null fields are skipped.
        it.phone?.let { phones.add(it) }
        it.email?.let { emails.add(it) }
    }
    // With no emails collected, ContactDto is built from phones alone.
    return if (emails.isEmpty()) ContactDto(phones) else ContactDto(phones, emails)

}
