/*
 * Converts a dictionary DTO into the domain DictionaryEntity, copying each field unchanged except
 * the raw type string, which becomes a DictionaryTypeEntity value.
 */
package valsalio.amooz.feature_leitner_data.mapper

import valsalio.amooz.feature_leitner_data.model.DictionaryDto
import valsalio.amooz.feature_leitner_domain.model.DictionaryEntity
import valsalio.amooz.feature_leitner_domain.model.DictionaryTypeEntity

fun DictionaryDto.toDictionaryEntity() =
    DictionaryEntity(
        id = id,
        type = toDictionaryTypeEntity(type),
        nameEn = nameEn,
        nameFa = nameFa,
        size = size,
        url = url,
        file = file
    )

/**
 * Matching is exact and case-sensitive, so null or unknown strings such as "Google" map to none
 * instead of failing.
 */
private fun toDictionaryTypeEntity(value: String?): DictionaryTypeEntity {
    return when (value) {
        "google" -> DictionaryTypeEntity.google
        "cambridge" -> DictionaryTypeEntity.cambridge
        "en2fa" -> DictionaryTypeEntity.en2fa
        "longman" -> DictionaryTypeEntity.longman
        "collins" -> DictionaryTypeEntity.collins
        else -> DictionaryTypeEntity.none
    }
}
