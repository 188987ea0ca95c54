/*
 * Mutable holder for calendar data; every field starts empty or zero.
 */
package valsalio.amooz.calender

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import valsalio.amooz.calender.model.SimpleDate

class PersianChainCalenderInfo {
    /**
     * Only Compose-observed field: assigning a new list to its value notifies readers, while the
     * other fields do not.
     */
    var dateList: MutableState<List<SimpleDate>> = mutableStateOf(listOf())
    var monthsList: List<String> = listOf()
    var weekDays: List<String> = listOf()

    var startYear = 0
    var thisMonth = 0
    var today = 0
}
