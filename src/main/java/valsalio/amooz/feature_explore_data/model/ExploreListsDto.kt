/*
 * Holds one explore-list entry read from JSON through Gson, with each property bound to its
 * snake_case key by @SerializedName.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * Courses and featured tags arrive as bare integer lists, while aiAssistant nests AiAssistantDto
 * objects; isBanner, componentType and image have no defaults, so Kotlin code building this must
 * pass them.
 */
data class ExploreListsDto(
    @SerializedName("courses")
    val courses: List<Int>? = null,
    @SerializedName("featured_tags")
    val featuredTags: List<Int>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tag")
    val tag: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("is_banner")
    val isBanner: Boolean?,
    @SerializedName("component_type")
    val componentType: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("ai_assistant")
    val aiAssistant: List<AiAssistantDto>? = null,
)
