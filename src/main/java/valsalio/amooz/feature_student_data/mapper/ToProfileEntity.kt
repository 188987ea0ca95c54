/*
 * Turns a profile response into a domain profile whose text fields and flags are never null.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.ProfileDto
import valsalio.amooz.feature_student_domain.model.ProfileEntity

/**
 * Null strings become empty and null flags become false, so a missing value looks the same as a
 * blank one.
 */
fun ProfileDto.toProfileEntity(): ProfileEntity{
    return ProfileEntity(
        email = email ?: "",
        id = id,
        name = name ?: "",
        phone = phone ?: "",
        profile_pic = profile_pic ?: "",
        username = username ?: "",
        discourse_username = discourse_username ?: "",
        isDirectPurchaseSafe = is_direct_purchase_safe ?: false,
        isStaff = is_staff ?: false,
        created_at = created_at ?: ""
    )
}
