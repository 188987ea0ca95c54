/*
 * Runs the action only when the list is neither null nor empty.
 */
package valsalio.amooz.dataprovider

inline fun <T> List<T>?.safeData(action: (List<T>) -> Unit) {
    if (!isNullOrEmpty()) {
        action.invoke(this)
    }
}
