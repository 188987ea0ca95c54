/*
 * Who a story line belongs to: the narrator or a character.
 */
package valsalio.amooz.feature_story.model

enum class StoryLineType { NARRATOR, CHARACTER }
