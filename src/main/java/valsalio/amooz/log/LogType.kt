/*
 * Picks the Logcat priority that log writes with: Info or Error.
 */
package valsalio.amooz.log

enum class LogType {
    Info,
    Error
}
