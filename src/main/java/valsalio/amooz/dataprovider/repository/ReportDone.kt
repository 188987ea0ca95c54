/*
 * Takes one value of any type and ignores it, since the body is empty.
 */
package valsalio.amooz.dataprovider.repository

private fun reportDone(value: Any?) {
}
