/*
 * Names the kinds of block that TipEntity.type can take.
 */
package valsalio.amooz.feature_tips_domain.model

enum class TipTypeEntity {
    HEADER,
    TEXT,
    TABLE,
    SEPERATOR,
    MEDIA,
    EXAMPLE,
    SPACE,
    DIALOGUE
}
