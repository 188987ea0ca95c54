/*
 * Closes the opener exam starter screen, either plainly or after handing a lesson id back through
 * saved state under "confirm_opener_exam".
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts

import javax.inject.Inject
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.main.presentation.AppNavigationTools
import valsalio.amooz.main.presentation.util.setPreviousSavedStateValue

class ScreenOpenExamStarterImpl @Inject constructor(
    private val appNavigationTools: AppNavigationTools
) : Screen.OpenerExamStarter.Contracts {
    override fun onExit() {
        appNavigationTools.navController().popBackStack()
    }

    override fun onContinue(lessonId: Int?) {
        // The lesson id may be null and is written as given, before the pop.
        appNavigationTools.navController().setPreviousSavedStateValue("confirm_opener_exam", lessonId)
        appNavigationTools.navController().popBackStack()
    }
}
