/*
 * Maps a CrispDto to a CrispEntity; id and username are not carried over.
 */
package valsalio.amooz.feature_shop_data.mapper

import valsalio.amooz.feature_shop_data.model.CrispDto
import valsalio.amooz.feature_shop_domain.model.CrispEntity

fun CrispDto.toCrispEntity(): CrispEntity {
    return CrispEntity(
        name,
        email,
        phone,
        profile_pic,
    )
}
