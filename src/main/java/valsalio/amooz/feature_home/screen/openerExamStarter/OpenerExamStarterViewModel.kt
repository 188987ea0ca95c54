/*
 * Reads the lesson id passed through navigation and forwards exit and continue actions to the
 * screen contracts, exiting at once when no id was passed.
 */
package valsalio.amooz.feature_home.screen.openerExamStarter

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.navigation.Screen

class OpenerExamStarterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val screenContracts: Screen.OpenerExamStarter.Contracts,
) : BaseViewModel() {
    private var lessonId: Int? = null

    init {
        lessonId = savedStateHandle["lesson_id"]
        // onExit runs during construction here, so screenContracts must already be usable when the
        // view model is created.
        if (lessonId == null) {
            onExit()
        }
    }

    fun onExit() {
        screenContracts.onExit()
    }

    fun onContinue() {
        screenContracts.onContinue(lessonId)
    }
}
