/*
 * Names three top bar actions, each an energy click.
 */
package valsalio.amooz.feature_home.model

enum class TopBarAction {
    onOneEnergyClick,
    onFillEnergyClick,
    onInfiniteEnergyClick
}
