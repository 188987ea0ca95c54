/*
 * Fetches course data and saves it, returning true on success; any failure, including a null
 * response, is thrown instead, so false is never returned.
 */
package valsalio.amooz.dataprovider.old_prepare

import valsalio.amooz.dataprovider_api.model.CourseData

suspend fun prepareListAppData(
    getFromAPI: (suspend () -> CourseData?),
    save: (suspend (CourseData) -> Unit),
): Boolean {
    var result: Boolean = false
    var exception: Throwable? = null
    try {
        getFromAPI()?.also { apiResult ->
            save(apiResult)
            result = true
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        exception = ex
    }
    if(!result) {
        throw exception ?: Exception("cant get data")
    }
    return result
}
