/*
 * Groups boolean screen flags; each defaults to false, so ScreenState() sets none of them.
 */
package valsalio.amooz.main.presentation

data class ScreenState(
    val inLesson : Boolean = false,
    val inSplash : Boolean = false,
    val inCompetition : Boolean = false,
    val inNotificationConsentLoaded : Boolean = false,
    val inRegister : Boolean = false,
    val inStore : Boolean = false,
)
