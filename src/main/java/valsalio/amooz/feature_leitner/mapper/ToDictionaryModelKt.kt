/*
 * Converts domain dictionary records into the feature's UI models, mapping the dictionary type
 * constant by constant. Every converted dictionary starts with no offline content and a
 * not-downloaded state, whatever the entity holds, so any download state has to be set on the
 * model afterwards.
 */
package valsalio.amooz.feature_leitner.mapper

import valsalio.amooz.feature_leitner.model.DictionaryDownloadState
import valsalio.amooz.feature_leitner.model.DictionaryModel
import valsalio.amooz.feature_leitner.model.DictionaryTypeModel
import valsalio.amooz.feature_leitner_domain.model.DictionaryEntity
import valsalio.amooz.feature_leitner_domain.model.DictionaryTypeEntity

internal fun DictionaryEntity.toDictionaryModel() = DictionaryModel(
    id,
    type = type.toDictionaryTypeModel(),
    nameEn = nameEn,
    nameFa = nameFa,
    size = size,
    url = url,
    file = file,
    offlineContent = null,
    downloadState = DictionaryDownloadState.NotDownloaded
)

/**
 * The when is an expression over every constant, so a new DictionaryTypeEntity value fails to
 * compile until it gets a branch here.
 */
internal fun DictionaryTypeEntity.toDictionaryTypeModel(): DictionaryTypeModel = when (this) {
    DictionaryTypeEntity.none -> DictionaryTypeModel.none
    DictionaryTypeEntity.google -> DictionaryTypeModel.google
    DictionaryTypeEntity.longman -> DictionaryTypeModel.longman
    DictionaryTypeEntity.en2fa -> DictionaryTypeModel.en2fa
    DictionaryTypeEntity.collins -> DictionaryTypeModel.collins
    DictionaryTypeEntity.cambridge -> DictionaryTypeModel.cambridge
}
