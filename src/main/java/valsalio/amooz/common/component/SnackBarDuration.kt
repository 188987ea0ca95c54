/*
 * The three display lengths a SnackBarData can carry; Short is the default there.
 */
package valsalio.amooz.common.component

enum class SnackBarDuration {
    Short,
    Long,
    Indefinite
}
