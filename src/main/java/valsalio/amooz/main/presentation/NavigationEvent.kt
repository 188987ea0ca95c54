/*
 * A closed set of navigation requests, so a when over NavigationEvent can be exhaustive; each
 * subtype carries only its destination's data.
 */
package valsalio.amooz.main.presentation

import android.content.Intent

sealed class NavigationEvent {
    /**
     * studentId is nullable, so any receiver must also handle a missing id.
     */
    data class NavigateToOtherProfile(val studentId: Int?) : NavigationEvent()
    data class NavigateToDeeplinkDestination(val intent: Intent,) : NavigationEvent()
    data class NavigateToStore(
        val refillStreak : Boolean
    ) : NavigationEvent()
    data object NavigateToChallenge : NavigationEvent()
    data class NavigateToLexemeSearchModal(val text: String) : NavigationEvent()
}
