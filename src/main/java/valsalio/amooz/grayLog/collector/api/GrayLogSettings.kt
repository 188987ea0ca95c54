/*
 * Process-wide mutable GrayLog settings: a sync interval that defaults to 10, and optional extra
 * log data that stays null until set.
 */
package valsalio.amooz.grayLog.collector.api

import valsalio.amooz.grayLog.model.GrayLogExtraData

object GrayLogSettings {
    var syncInterval: Int = 10

    var extraDataLog: GrayLogExtraData? = null
}
