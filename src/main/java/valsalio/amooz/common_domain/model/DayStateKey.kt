/*
 * Enum with ChainFeedBack as its only constant.
 */
package valsalio.amooz.common_domain.model

enum class DayStateKey {
    ChainFeedBack
}
