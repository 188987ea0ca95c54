/*
 * Enum of five search and explore kinds, including a NONE constant.
 */
package valsalio.amooz.common.model

enum class SearchExploreTypeModel {
    COURSE,
    SESSION,
    TAG,
    LESSON,
    NONE,
}
