/*
 * Holds one dictionary's id and type, plus optional names, size, url and file.
 */
package valsalio.amooz.feature_leitner_domain.model

data class DictionaryEntity(
    val id: Int,
    val type: DictionaryTypeEntity,
    val nameEn: String?,
    val nameFa: String?,
    val size: Float?,
    val url: String?,
    val file: String?,
)
