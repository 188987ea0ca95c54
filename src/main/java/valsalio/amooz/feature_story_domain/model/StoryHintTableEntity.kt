/*
 * Mutable table; headers and rows start empty, pronunciation must be passed.
 */
package valsalio.amooz.feature_story_domain.model

data class StoryHintTableEntity(
    var headers: List<String> = ArrayList(),
    var rows: List<List<StoryRowsEntity>> = ArrayList(),
    var pronunciation: PronunciationEntity?
)
