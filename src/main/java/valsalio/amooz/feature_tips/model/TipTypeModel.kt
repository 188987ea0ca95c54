/*
 * Lists the kinds of block that a TipModel's type can tag.
 */
package valsalio.amooz.feature_tips.model

enum class TipTypeModel {
    HEADER,
    TEXT,
    TABLE,
    SEPERATOR,
    MEDIA,
    EXAMPLE,
    SPACE,
    DIALOGUE
}
