/*
 * Three download priority levels; DownloadableItem defaults to NORMAL.
 */
package valsalio.amooz.common_domain.model

enum class DownloadablePriority {
    HIGH,
    NORMAL,
    LOW
}
