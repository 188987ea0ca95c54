/*
 * Sealed set of screen actions whose only case is the singleton OnExit.
 */
package valsalio.amooz.feature_explore.screen.people

sealed class PeopleUiAction {
    data object OnExit : PeopleUiAction()
}
