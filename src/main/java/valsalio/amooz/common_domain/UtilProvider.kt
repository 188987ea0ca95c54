/*
 * Declares a mixed set of helper operations behind one interface whose signatures use only
 * java.time and this module's model types. Every method except isHuaweiDevice takes a trackTag
 * string. getPhoneContacts, haveSpeechService and isAppResourceAvailable are suspend and need a
 * coroutine. Several date helpers take nullable strings and return nullable values.
 */
package valsalio.amooz.common_domain

import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import valsalio.amooz.common_domain.model.ContactModel
import valsalio.amooz.common_domain.model.DateFormatTypeEntity
import valsalio.amooz.common_domain.model.MarketTypeEntity
import valsalio.amooz.common_domain.model.TimeRanges
import valsalio.amooz.common_domain.model.TimeUnit

interface UtilProvider {
    fun makeSHA256Hash(input: String, trackTag: String): String
    fun daysToMonday(trackTag: String): Int
    suspend fun getPhoneContacts(trackTag: String): ArrayList<ContactModel>
    fun getFilePath(fileName: String, trackTag: String): String
    fun getFileCachePath(fileName: String, trackTag: String): String
    fun daysPassedSince(previousTimeMillis: Long, trackTag: String): Long
    fun hourPassedSince(previousTimeMillis: Long, trackTag: String): Long
    /**
     * The result is nullable, so callers must handle a missing day instead of assuming one of the
     * seven DayOfWeek values.
     */
    fun findTodayOfWeek(trackTag: String): DayOfWeek?
    fun addDaysToDate(date: String?, days: Int, trackTag: String, formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE): String?
    fun getUserName(names: Array<out String?>, trackTag: String): String
    fun openUrl(url: String, trackTag: String, extraPackageNames: List<String>? = null)
    fun copyToClipBoard(text: String, trackTag: String): Boolean
    /**
     * trackTag follows three defaulted parameters, so a call relying on those defaults must pass
     * it by name, e.g. openAppInMarket(trackTag = tag).
     */
    fun openAppInMarket(market: MarketTypeEntity? = null, reviewMode: Boolean = false, useDefaultMarket: Boolean = true,  trackTag: String)
    fun checkMarket(trackTag: String): MarketTypeEntity
    fun openDeepLink(url: String?, trackTag: String)
    fun sendEmail(to: String, subject: String, trackTag: String)
    fun openAppNotificationSettings(trackTag: String)
    fun openAppSettings(trackTag: String)
    fun openTtsEngineSettings(trackTag: String)
    fun shareText(text: String, trackTag: String, userId: Int? = null)
    fun getTimeDifferenceInWords(dateTimeString: String?, trackTag: String): String
    fun getRangeData(createdAt: String?, trackTag: String): TimeRanges?
    fun restartApp(trackTag: String)
    fun isHuaweiDevice() : Boolean
    suspend fun haveSpeechService(trackTag: String): Boolean
    fun findInstallableTtsEngines(trackTag: String)
    /**
     * forward defaults to false, and the Long result is nullable, so null must be handled apart
     * from zero.
     */
    fun findDaysInBetween(localDateTime: String?, trackTag: String, forward : Boolean = false): Long?
    fun getLexemeRemainingDays(lastStudyDate: String?, trackTag: String, delay: Long? = null): Int

    /**
     * endDate has no default but follows a defaulted startDate, so callers skipping startDate pass
     * endDate by name; in the returned Pair only the Long may be null, while the TimeUnit is
     * always present.
     */
    fun getRemainingTime(
        startDate: String? = null,
        endDate: String?,
        trackTag: String,
        useMidnightDateTime: Boolean = false,
        timeUnit: TimeUnit? = null,
        dateFormatTypeEntity: DateFormatTypeEntity = DateFormatTypeEntity.ISO_ZONED_DATE_TIME,
    ): Pair<Long?, TimeUnit>

    suspend fun isAppResourceAvailable(trackTag: String): Boolean

    /**
     * Returns Int? rather than Boolean, so callers compare the number and handle null instead of
     * testing a flag.
     */
    fun isDateBeforeToday(date: String?, trackTag: String): Int?
}
