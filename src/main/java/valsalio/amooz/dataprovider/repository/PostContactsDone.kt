/*
 * Accepts any value, including null, and does nothing with it.
 */
package valsalio.amooz.dataprovider.repository

private fun postContactsDone(value: Any?) {
}
