/*
 * Describes a dictionary and builds its word lookup URL for the current light or dark theme.
 */
package valsalio.amooz.feature_leitner.model

import androidx.compose.runtime.Stable
import valsalio.amooz.common.theme.rememberedColors

@Stable
data class DictionaryModel(
    val id: Int,
    val type: DictionaryTypeModel,
    val nameEn: String?,
    val nameFa: String?,
    val size: Float?,
    val url: String?,
    val file: String?,
    val offlineContent: String?,
    val downloadState: DictionaryDownloadState
){
    fun getOnlineUrl(word: String): String? {
        val isLight = rememberedColors.isLight
        // Each "%s" in the template is replaced by the word, then a theme parameter is appended; a
        // null url gives null.
        return url?.let { it.replace("%s", word) + if (isLight) "&theme=light" else "&theme=dark" }
    }
}
