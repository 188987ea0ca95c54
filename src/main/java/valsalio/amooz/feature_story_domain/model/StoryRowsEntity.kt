/*
 * Mutable row settings: column span defaults to one, hint defaults to null.
 */
package valsalio.amooz.feature_story_domain.model

data class StoryRowsEntity(
    var colSpan: Int = 1,
    var hint: String? = null,
)
