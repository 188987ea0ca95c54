/*
 * Horizontal placements held by StoryModel.direction: left, center or right.
 */
package valsalio.amooz.feature_story.model

enum class StoryDirection { LEFT, CENTER, RIGHT }
