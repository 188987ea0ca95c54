/*
 * Copies each CrispEntity field unchanged into a CrispModel; named arguments keep the same-typed
 * string fields from being swapped.
 */
package valsalio.amooz.feature_settings.mapper

import valsalio.amooz.feature_settings.model.CrispModel
import valsalio.amooz.feature_settings_domain.model.CrispEntity

internal fun CrispEntity.toCrispModel() = CrispModel(
        id = id,
        email = email,
        nickname = nickname,
        phone = phone,
        avatar = avatar,
        created_at = created_at
    )
