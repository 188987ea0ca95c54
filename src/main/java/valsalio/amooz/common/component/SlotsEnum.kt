/*
 * Enumerates two slot kinds, Main and Dependent, with no attached behavior.
 */
package valsalio.amooz.common.component

enum class SlotsEnum {
    Main,
    Dependent,
}
