/*
 * Enum holding one constant, gem, whose name() string is lowercase.
 */
package valsalio.amooz.common_domain.util

enum class StudentAttributes {
    gem,
}
