/*
 * Defines three theme modes, declared in the order Light, Dark, Auto.
 */
package valsalio.amooz.common_domain.model

enum class ThemeMode {
    Light, Dark, Auto
}
