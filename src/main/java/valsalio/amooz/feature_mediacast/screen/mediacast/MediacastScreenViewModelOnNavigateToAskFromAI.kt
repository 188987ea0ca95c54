/*
 * Wraps the contracts' onNavigateToAskFromAI as a function object, so AI-assistant navigation can
 * be passed as a plain (AiAssistantNavType) -> Unit.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AiAssistantNavType

class MediacastScreenViewModelOnNavigateToAskFromAI(
    private val contracts: Screen.Mediacast.Contracts

) : (AiAssistantNavType) -> Unit {
    override fun invoke(navType: AiAssistantNavType) = contracts.onNavigateToAskFromAI(
        navType
    )
}
