/*
 * Holds an id with start and end times in milliseconds, as passed to MediaController.setSubTitles.
 */
package valsalio.amooz.feature_shared_domain

data class CookedTextTime(val id: Int, val start_time_millis: Long, val end_time_millis: Long)
