/*
 * Copies a profile domain entity field by field into ProfileModel, keeping the snake_case names.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.ProfileModel
import valsalio.amooz.feature_student_domain.model.ProfileEntity

/**
 * No field is derived or changed during the copy.
 */
fun ProfileEntity.toProfileModel() = ProfileModel(
    id = id,
    email = email,
    name = name,
    phone = phone,
    profile_pic = profile_pic,
    username = username,
    discourse_username = discourse_username,
    isDirectPurchaseSafe = isDirectPurchaseSafe,
    isStaff = isStaff,
    created_at = created_at
)
