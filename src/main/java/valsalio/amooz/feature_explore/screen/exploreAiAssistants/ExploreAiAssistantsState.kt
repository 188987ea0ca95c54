/*
 * Screen state holding the assistant list, which stays null until navigation arguments supply one.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants

import valsalio.amooz.common.model.AiAssistantModel

data class ExploreAiAssistantsState(
    val list: List<AiAssistantModel>? = null
)
