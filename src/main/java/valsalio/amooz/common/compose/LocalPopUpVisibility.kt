package valsalio.amooz.common.compose

import androidx.compose.runtime.mutableStateListOf

/** The pop-ups registered under one AppPopUpHome; a snapshot list, so the home redraws on change. */
class LocalPopUpVisibility {
    val states = mutableStateListOf<PopUpState>()
}
