/*
 * Has two constants, and their lowercase names mean valueOf needs exact lowercase strings.
 */
package valsalio.amooz.dataprovider_api.model.sync

enum class StreakFreezeStatus{
    rescued,
    broken
}
