/*
 * Pairs styling attributes with a from–to integer range; visibility defaults to true.
 */
package valsalio.amooz.feature_story_domain.model

data class StoryStylingEntity(
    val attributes: StoryAttributesEntity,
    val from: Int,
    val to: Int,
    val visibility: Boolean = true,
)
