/*
 * Lists two capability kinds, STREAK and BOOSTER.
 */
package valsalio.amooz.feature_student.model

enum class CapabilitiesType{
    STREAK,
    BOOSTER
}
