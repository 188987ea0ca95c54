/*
 * Maps a UserDto into the domain UserInfo one field at a time.
 */
package valsalio.amooz.feature_registration_data.mapper

import valsalio.amooz.feature_registration_data.model.UserDto
import valsalio.amooz.feature_registration_domain.model.UserInfo

fun UserDto.toUserInfo(): UserInfo {
    // Each value is copied unchanged, nulls included; discourse_username has no matching argument
    // here and is dropped.
    return UserInfo(
        id = id,
        email = email,
        has_data = has_data,
        is_new_user = is_new_user,
        messages = messages,
        onboarded = onboarded,
        phone = phone,
        profile_pic = profile_pic,
        session_id = session_id,
        username = username,
    )
}
