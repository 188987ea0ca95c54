/*
 * Maps the fetched user record to CrispEntity, renaming name to nickname and profile_pic to
 * avatar, and drops username.
 */
package valsalio.amooz.feature_settings_data.mapper

import valsalio.amooz.feature_settings_data.model.CrispDto
import valsalio.amooz.feature_settings_domain.model.CrispEntity

fun CrispDto.toCrispEntity() = CrispEntity(
    id = id,
    nickname = name,
    email = email,
    phone = phone,
    avatar = profile_pic,
    created_at = created_at
)
