/*
 * Enum of six result constants with no fields or behaviour.
 */
package valsalio.amooz.feature_home.usecase

enum class NavigateToNextSessionResult {
    succfull,
    not_in_order,
    no_energy,
    no_subscription,
    no_ai,
    no_etwork
}
