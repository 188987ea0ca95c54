/*
 * Forwards each loaded screen, which may be null, to the main view model as a function value.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.common.navigation.Screen

internal class ScreenLoadedHandler(
    private val viewModel: MainViewModel,
) : (Screen?) -> Unit {

    override fun invoke(screen: Screen?) {
        viewModel.onScreenLoaded(screen)
    }
}
