/*
 * Declares date access: today's date as text, parsing a date string into a Date, and a suspending
 * fetch of the API's current time wrapped in DataState.
 */
package valsalio.amooz.dataprovider_api.repository

import valsalio.amooz.dataprovider_api.DataState
import java.util.Date

interface DateProvider {
    fun getTodayDate(trackTag: String): String
    fun getFromDate(dateStr: String, trackTag: String): Date
    suspend fun <T> getApiCurrentTime(classOfT: Class<T>?, trackTag: String): DataState<T>
}
