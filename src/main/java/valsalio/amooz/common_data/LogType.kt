/*
 * Severity that log() uses to choose between Log.i and Log.e.
 */
package valsalio.amooz.common_data

enum class LogType {
    Info,
    Error
}
