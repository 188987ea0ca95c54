/*
 * Lists story item kinds: line items, headers and five question formats.
 */
package valsalio.amooz.feature_story.model

enum class StoryType {
    LINE_ITEM,
    HEADER,
    SELECT_PHRASE_QUESTION,
    MULTIPLE_CHOICE_QUESTION,
    ARRANGE_QUESTION,
    MATCH_QUESTION,
    LISTEN_MATCH_QUESTION
}
