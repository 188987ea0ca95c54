/*
 * Implements UtilProvider as a singleton that holds the Application context and uses it to launch
 * system, store, share and browser screens. It also computes date and time gaps with java.time,
 * reads phone contacts, hashes text and reads or caches flags in app state. Each activity launch
 * carries FLAG_ACTIVITY_NEW_TASK, and most methods catch failures, log or print them, and return
 * null, zero, false or an empty string instead of throwing. Several methods fall back on others:
 * openAppInMarket and findInstallableTtsEngines use openUrl, and openAppNotificationSettings uses
 * openAppSettings. Where one method calls another, it passes this.getTrackTag(trackTag) as the
 * tag.
 */
package valsalio.amooz.common

import android.app.Application
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.makeRestartActivityTask
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.util.LongSparseArray

import androidx.core.net.toUri

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.ChronoUnit.DAYS
import java.time.temporal.TemporalAdjusters

import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.absoluteValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.extension.mapToDeeplinkDestinationUri
import valsalio.amooz.common.util.ShareIntentReceiver
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.Validator
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.ContactModel
import valsalio.amooz.common_domain.model.DateFormatTypeEntity
import valsalio.amooz.common_domain.model.MarketTypeEntity
import valsalio.amooz.common_domain.model.TimeRanges
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

/**
 * Scoped as a singleton, so one instance and its Application context are shared by every injection
 * site in the component.
 */
@Singleton
class UtilProviderProviderImpl @Inject constructor(
    private val context: Application,
    private val validator: Validator,
    private val resourceProvider: ResourceProvider,
    private val appBuildConfig: AppBuildConfig,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
) : UtilProvider {
    /**
     * With package names, the URL is sent to each listed package through an explicit ACTION_VIEW
     * intent. The flag opened turns true once any launch succeeds, and if none does the method
     * repeats the call with only the URL and tag. Without package names, the system resolves any
     * handler. Failures are logged, not thrown.
     */
    override fun openUrl(url: String, trackTag: String, extraPackageNames: List<String>?) {
        if (extraPackageNames.isNullOrEmpty().not()) {
            var opened = false
            // map serves only as a loop and its result is discarded; every listed package is
            // attempted, even after one has opened.
            extraPackageNames?.map {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // setPackage limits resolution to that one app, so a package that is missing
                    // or cannot handle the URL makes startActivity throw, and the catch below logs
                    // it.
                    intent.setPackage(it)
                    // The context is the Application, and Android requires FLAG_ACTIVITY_NEW_TASK
                    // to start an activity from a non-activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    opened = true
                } catch (webActivityNotFound: Exception) {
                    log(
                        logData = webActivityNotFound,
                        message = "${webActivityNotFound.message}   Can't open link: $url",
                        logType = LogType.Error
                    )
                }
            }
            if (opened.not()) {
                openUrl(url, this.getTrackTag(trackTag))
            }
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (webActivityNotFound: Exception) {
                log(
                    logData = webActivityNotFound,
                    message = "${webActivityNotFound.message}   Can't open link: $url",
                    logType = LogType.Error
                )
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent with an email item type, a single recipient wrapped in an array
     * as EXTRA_EMAIL expects, and the subject, then starts it without a chooser. A missing handler
     * is logged through the ActivityNotFoundException catch, and any other throwable is logged by
     * the second catch, so the method does not throw.
     */
    override fun sendEmail(to: String, subject: String, trackTag: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("vnd.android.cursor.item/email")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (emailActivityNotFound: ActivityNotFoundException) {
            log(
                logData = emailActivityNotFound,
                message = "${emailActivityNotFound.message}   Can't send email to $to",
                logType = LogType.Error
            )
        } catch (t: Throwable) {
            log(
                logData = t,
                message = "${t.message}   Can't send email to $to",
                logType = LogType.Error
            )
        }
    }

    /**
     * Parses the text with the zoned ISO format into a LocalDateTime, which keeps only the
     * wall-clock fields and drops the zone or offset, then counts whole days against the device's
     * local now. With forward the count runs from now to the date; otherwise it runs from the date
     * to now. DAYS.between truncates, so 36 hours ahead gives 1 and 20 hours gives 0. Null or
     * empty input returns null, and parse errors are logged and also give null.
     */
    override fun findDaysInBetween(localDateTime: String?, trackTag: String, forward: Boolean): Long? {
        return if (localDateTime.isNullOrEmpty()) {
            null
        } else {
            try {
                LocalDateTime.parse(localDateTime, DateTimeFormatter.ISO_ZONED_DATE_TIME).let {
                    if (forward) {
                        DAYS.between(LocalDateTime.now(), it)
                    } else {
                        DAYS.between(it, LocalDateTime.now())
                    }
                }
            } catch (t: Exception) {
                log(
                    logData = t,
                    message = t.message,
                    logType = LogType.Info
                )
                null
            }
        }
    }

    /**
     * Returns the day of week of the current date in the default zone; the catch returns null if
     * that lookup throws.
     */
    override fun findTodayOfWeek(trackTag: String): DayOfWeek? {
        return try {
            LocalDate.now().dayOfWeek
        } catch (t: Exception) {
            log(
                logData = t,
                message = t.message,
                logType = LogType.Info
            )
            null
        }
    }

    /**
     * nextOrSame keeps today when today is Monday, so the result is 0 on Monday, 1 on Sunday and 6
     * on Tuesday. Errors are logged and give 0.
     */
    override fun daysToMonday(trackTag: String): Int {
        return try {
            LocalDate.now().let { today ->
                val nextMonday = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
                DAYS.between(today, nextMonday).toInt()
            }
        } catch (t: Exception) {
            log(
                logData = t,
                message = t.message,
                logType = LogType.Info
            )
            0
        }
    }

    /**
     * The result is a count, not a flag. It is the number of days from the given ISO date up to
     * today when that date lies strictly before today, so yesterday gives 1. A date of today or
     * later gives -1, and null, empty or unparseable input gives null.
     */
    override fun isDateBeforeToday(date: String?, trackTag: String): Int? {
        return if (date.isNullOrEmpty()) {
            null
        } else {
            try {
                LocalDate.now().let { now ->
                    LocalDate.parse(date, DateTimeFormatter.ISO_DATE).let { localDate ->
                        if (localDate.isBefore(now)) {
                            DAYS.between(localDate, now).toInt()
                        } else {
                            -1
                        }
                    }
                }
            } catch (t: Exception) {
                log(
                    logData = t,
                    message = t.message,
                    logType = LogType.Info
                )
                null
            }
        }
    }

    /**
     * The same formatter parses and formats, so the output keeps the input's layout, and a
     * negative days value moves backwards. A null or malformed date throws inside parse, is
     * logged, and returns null.
     */
    override fun addDaysToDate(date: String?, days: Int, trackTag: String, formatter: DateTimeFormatter): String? {
        return try {
            LocalDate.parse(date, formatter).plusDays(days.toLong()).format(formatter)
        } catch (t: Exception) {
            log(
                logData = t,
                message = t.message,
                logType = LogType.Info
            )
            null
        }
    }

    /**
     * If useMidnightDateTime is used and the time unit is null, a remainder shorter than a day
     * is measured up to the next midnight.
     */
    override fun getRemainingTime(
        startDate: String?,
        endDate: String?,
        trackTag: String,
        useMidnightDateTime: Boolean,
        timeUnit: TimeUnit?,
        dateFormatTypeEntity: DateFormatTypeEntity
    ): Pair<Long?, TimeUnit> {
        // Only endDate is required. A null startDate means now, and how now is taken depends on
        // the format group below.
        if (endDate.isNullOrEmpty()) return null to TimeUnit.None
        return try {
            // The format entity chooses the parse type. Date-time formats parse to LocalDateTime,
            // date-only formats to LocalDate and time-only formats to LocalTime. In each case both
            // ends use the formatter returned by DateFormatTypeEntity.getDateTimeFormatter.
            when (dateFormatTypeEntity) {
                DateFormatTypeEntity.ISO_ZONED_DATE_TIME,
                DateFormatTypeEntity.ISO_LOCAL_DATE_TIME,
                DateFormatTypeEntity.ISO_OFFSET_DATE_TIME,
                DateFormatTypeEntity.ISO_DATE_TIME,
                    -> {
                    val localDateTimeEnd = LocalDateTime.parse(endDate, DateFormatTypeEntity.getDateTimeFormatter(dateFormatTypeEntity))

                    // Parse start date or use current time
                    val localDateTimeStart = if (startDate == null) {
                        // For the zoned format, now is taken in UTC rather than in the device
                        // zone. Parsed ends keep only their wall-clock fields, so both sides are
                        // compared as plain local date-times.
                        if (dateFormatTypeEntity == DateFormatTypeEntity.ISO_ZONED_DATE_TIME) {
                            LocalDateTime.now(ZoneOffset.UTC)
                        } else {
                            LocalDateTime.now()
                        }
                    } else {
                        LocalDateTime.parse(startDate, DateFormatTypeEntity.getDateTimeFormatter(dateFormatTypeEntity))
                    }

                    // With an explicit unit, the gap is returned in that unit alone, converted by
                    // the ChronoUnit that TimeUnit.getChronoUnit returns. A start after the end
                    // returns null with None instead of a negative count, and equal ends give 0 in
                    // that unit.
                    if (timeUnit != null) {
                        if (localDateTimeStart.isAfter(localDateTimeEnd)) {
                            return Pair(null, TimeUnit.None)
                        }
                        val convertedValue = TimeUnit.getChronoUnit(timeUnit).between(localDateTimeStart, localDateTimeEnd)
                        return convertedValue to timeUnit
                    }

                    // Calculate the remaining time in months, days, hours, minutes, and seconds
                    val months = ChronoUnit.MONTHS.between(localDateTimeStart, localDateTimeEnd)
                    // Without a unit, the largest unit whose whole count is positive wins: a gap
                    // of 1 month and 10 days returns 1 to Month, and 3 days and 5 hours returns 3
                    // to Day. A zero or negative gap passes every check and ends at the final
                    // null-to-None return.
                    if (months > 0) {
                        return months to TimeUnit.Month
                    }

                    val days = ChronoUnit.DAYS.between(localDateTimeStart, localDateTimeEnd)
                    if (days > 0) {
                        return days to TimeUnit.Day
                    }

                    // This point is reached only when less than one day remains or the end has
                    // passed. With useMidnightDateTime the end becomes 00:00 of the day after the
                    // start, whatever the real end is. A start at 22:30 then gives 1 to Hour, and
                    // a start at 23:15 gives 45 to Minute.
                    val finalLocalDateTimeEnd = if (useMidnightDateTime) {
                        LocalDateTime.of(
                            localDateTimeStart.plusDays(1).year,
                            localDateTimeStart.plusDays(1).month,
                            localDateTimeStart.plusDays(1).dayOfMonth,
                            0,
                            0,
                            0
                        )
                    } else {
                        localDateTimeEnd
                    }

                    val hours = ChronoUnit.HOURS.between(localDateTimeStart, finalLocalDateTimeEnd)
                    if (hours > 0) {
                        return hours to TimeUnit.Hour
                    }

                    val minutes = ChronoUnit.MINUTES.between(localDateTimeStart, finalLocalDateTimeEnd)
                    if (minutes > 0) {
                        return minutes to TimeUnit.Minute
                    }

                    val seconds = ChronoUnit.SECONDS.between(localDateTimeStart, finalLocalDateTimeEnd)
                    if (seconds > 0) {
                        return seconds to TimeUnit.Second
                    }
                }

                // For date-only formats the start defaults to today's date, and months and days
                // are compared as calendar dates, so an end on the start's own date gives 0 days
                // and falls through to the sub-day checks.
                DateFormatTypeEntity.ISO_OFFSET_DATE,
                DateFormatTypeEntity.ISO_LOCAL_DATE,
                DateFormatTypeEntity.ISO_DATE,
                DateFormatTypeEntity.ISO_ORDINAL_DATE,
                    -> {
                    // Parse start and end date
                    val localDateStart = if (startDate == null) {
                        LocalDate.now()
                    } else {
                        LocalDate.parse(startDate, DateFormatTypeEntity.getDateTimeFormatter(dateFormatTypeEntity))
                    }

                    val localDateEnd = LocalDate.parse(endDate, DateFormatTypeEntity.getDateTimeFormatter(dateFormatTypeEntity))

                    if (timeUnit != null) {
                        if (localDateStart.isAfter(localDateEnd)) {
                            return Pair(null, TimeUnit.None)
                        }
                        val convertedValue = TimeUnit.getChronoUnit(timeUnit).between(localDateStart, localDateEnd)
                        return convertedValue to timeUnit
                    }

                    // Calculate the remaining time in months, days, hours, minutes, and seconds
                    val months = ChronoUnit.MONTHS.between(localDateStart, localDateEnd)
                    if (months > 0) {
                        return months to TimeUnit.Month
                    }

                    val days = ChronoUnit.DAYS.between(localDateStart, localDateEnd)
                    if (days > 0) {
                        return days to TimeUnit.Day
                    }

                    // For the sub-day remainder, the clock start is the current time rather than
                    // the parsed start date. The midnight end is the start of the day after
                    // localDateStart.
                    val localDateTimeStart = LocalDateTime.now()
                    val localDateTimeEnd = LocalDateTime.of(
                        localDateStart.plusDays(1).year,
                        localDateStart.plusDays(1).month,
                        localDateStart.plusDays(1).dayOfMonth,
                        0,
                        0,
                        0
                    )
                    // With useMidnightDateTime, a call at 18:20 for an end on today's date counts
                    // up to the coming midnight and returns 5 to Hour.
                    val hours = ChronoUnit.HOURS.between(localDateTimeStart, if (useMidnightDateTime) localDateTimeEnd else localDateEnd)
                    if (hours > 0) {
                        return hours to TimeUnit.Hour
                    }

                    val minutes = ChronoUnit.MINUTES.between(localDateTimeStart, if (useMidnightDateTime) localDateTimeEnd else localDateEnd)
                    if (minutes > 0) {
                        return minutes to TimeUnit.Minute
                    }

                    val seconds = ChronoUnit.SECONDS.between(localDateTimeStart, if (useMidnightDateTime) localDateTimeEnd else localDateEnd)
                    if (seconds > 0) {
                        return seconds to TimeUnit.Second
                    }
                }

                // Time-only formats compare clock times within a single day with no date. An end
                // earlier than the start gives negative counts and never wraps past midnight, and
                // only hours, minutes and seconds are tried.
                DateFormatTypeEntity.ISO_OFFSET_TIME,
                DateFormatTypeEntity.ISO_TIME,
                    -> {
                    // Parse start and end time
                    val localTimeStart = if (startDate == null) {
                        LocalTime.now()
                    } else {
                        LocalTime.parse(startDate, DateFormatTypeEntity.getDateTimeFormatter(dateFormatTypeEntity))
                    }
                    val localTimeEnd = LocalTime.parse(endDate, DateFormatTypeEntity.getDateTimeFormatter(dateFormatTypeEntity))

                    if (timeUnit != null) {
                        if (localTimeStart.isAfter(localTimeEnd)) {
                            return Pair(null, TimeUnit.None)
                        }
                        val convertedValue = TimeUnit.getChronoUnit(timeUnit).between(localTimeStart, localTimeEnd)
                        return convertedValue to timeUnit
                    }

                    // Calculate the remaining time in hours, minutes, and seconds
                    val hours = ChronoUnit.HOURS.between(localTimeStart, localTimeEnd)
                    if (hours > 0) {
                        return hours to TimeUnit.Hour
                    }

                    val minutes = ChronoUnit.MINUTES.between(localTimeStart, localTimeEnd)
                    if (minutes > 0) {
                        return minutes to TimeUnit.Minute
                    }

                    val seconds = ChronoUnit.SECONDS.between(localTimeStart, localTimeEnd)
                    if (seconds > 0) {
                        return seconds to TimeUnit.Second
                    }
                }
            }
            // Reached when every count is zero or negative, which includes an equal start and end
            // when no unit is given.
            return null to TimeUnit.None
        } catch (e: Exception) {
            // Parse failures and any other exception become null to None without logging, unlike
            // the other date helpers.
            return null to TimeUnit.None
        }
    }

    /**
     * Opens this app's system details screen by addressing it with a package: URI built from the
     * Application's package name. Failures are logged.
     */
    override fun openAppSettings(trackTag: String) {
        try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${context.packageName}")
            ).apply {
                this.flags = FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (t: java.lang.Exception) {
            log(
                logData = t,
                message = "${t.message}   Can't open app settings",
                logType = LogType.Error
            )
        }
    }

    /**
     * The launcher intent's component is wrapped by makeRestartActivityTask, which flags the
     * intent to start a fresh task. That activity is started before the process is ended, because
     * nothing after exit(0) runs.
     */
    override fun restartApp(trackTag: String) {
        val pm = context.packageManager
        val intent = pm.getLaunchIntentForPackage(context.packageName)
        val restartIntent = makeRestartActivityTask(intent?.component)
        context.startActivity(restartIntent)
        Runtime.getRuntime().exit(0)
    }

    override fun openAppNotificationSettings(trackTag: String) {
        try {
            val intent = Intent()
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            // Both branches use the same action and differ only in their extras. On O and later
            // the platform's package extra is used, while the older path passes the package name
            // and uid under the plain keys shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        } catch (t: Exception) {
            // If no screen handles the notification settings intent, the general app details
            // screen is opened instead.
            openAppSettings(this.getTrackTag(trackTag))
        }
    }

    /**
     * Returns the first entry that is neither null nor empty, and a name made only of spaces
     * counts as present. An empty array, or entries that are all null or empty, give the default
     * user name string resource.
     */
    override fun getUserName(names: Array<out String?>, trackTag: String): String {
        return names.firstOrNull { name ->
            name.isNullOrEmpty().not()
        }?: resourceProvider.getString(R.string.default_user_name)
    }

    override fun getTimeDifferenceInWords(dateTimeString: String?, trackTag: String): String {
        return try {
            // The pattern expects milliseconds and a literal Z, so the text is read as UTC and
            // compared with the current UTC time. Text in any other shape throws, is logged, and
            // yields an empty string.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val localDateTime = LocalDateTime.parse(dateTimeString, formatter)
            val now = LocalDateTime.now(ZoneOffset.UTC)

            // Taking absoluteValue in the checks below makes past and future gaps read the same.
            val duration = Duration.between(localDateTime, now)

            // The thresholds step from seconds up to years. Weeks, months and years use integer
            // division by 7, 30 and 365, so 20 days reads as 2 weeks, 29 days as 4 weeks, 100 days
            // as 3 months and 800 days as 2 years.
            when {
                duration.seconds.absoluteValue < 60 -> resourceProvider
                    .getString(R.string.n_second, duration.seconds.absoluteValue)

                duration.toMinutes().absoluteValue < 60 -> resourceProvider
                    .getString(R.string.n_minute, duration.toMinutes().absoluteValue)

                duration.toHours().absoluteValue < 24 -> resourceProvider
                    .getString(R.string.n_hour, duration.toHours().absoluteValue)

                duration.toDays().absoluteValue < 7 -> resourceProvider
                    .getString(R.string.n_Day, duration.toDays().absoluteValue)

                duration.toDays().absoluteValue < 30 -> resourceProvider
                    .getString(R.string.n_week, duration.toDays().absoluteValue / 7)

                duration.toDays().absoluteValue < 365 -> resourceProvider
                    .getString(R.string.n_month, duration.toDays().absoluteValue / 30)

                else -> resourceProvider
                    .getString(R.string.n_year, duration.toDays().absoluteValue / 365)
            }
        } catch (t: Exception) {
            log(
                logData = t,
                message = t.message,
                logType = LogType.Info
            )
            ""
        }
    }

    /**
     * Buckets an ISO-8601 instant by rolling windows rather than calendar days. Anything within
     * the last 24 hours is TODAY, within the last 7 days is RECENT_WEEK, and older instants are
     * OLDER. A future instant is after both limits and counts as TODAY. Null or unparseable text
     * is logged and returns null.
     */
    override fun getRangeData(createdAt: String?, trackTag: String): TimeRanges? {
        return try {
            val now = Instant.now()
            val itemDate = Instant.parse(createdAt)
            when {
                itemDate.isAfter(now.minus(Duration.ofDays(1))) -> TimeRanges.TODAY
                itemDate.isAfter(now.minus(Duration.ofDays(7))) -> TimeRanges.RECENT_WEEK
                else -> TimeRanges.OLDER
            }
        } catch (t: Exception) {
            log(
                logData = t,
                message = t.message,
                logType = LogType.Info
            )
            null
        }
    }

    /**
     * Sets the text as the primary clip in plain form under the label invLink, replacing the
     * current clip. Returns true only if no exception was thrown.
     */
    override fun copyToClipBoard(text: String, trackTag: String): Boolean {
        return try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("invLink", text)
            clipboard.setPrimaryClip(clip)
            true
        } catch (t: Exception) {
            log(
                logData = t,
                message = t.message,
                logType = LogType.Info
            )
            false
        }
    }

    /**
     * Shows a chooser for plain text and passes the PendingIntent's IntentSender so the system can
     * report the chosen target to ShareIntentReceiver.
     */
    override fun shareText(text: String, trackTag: String, userId: Int?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"
        val receiver = Intent(context, ShareIntentReceiver::class.java)
        userId?.let { receiver.putExtra("userId", it) }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras with this call's, so the receiver sees the latest userId, or none
        // when userId is null. FLAG_MUTABLE lets the system add the chosen-component extra to the
        // broadcast.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            receiver,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val shareIntent = Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
        shareIntent.setFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }

    /**
     * Hex-encodes the SHA-256 digest of the text's UTF-8 bytes into 64 lowercase characters, two
     * for each of the 32 digest bytes.
     */
    override fun makeSHA256Hash(input: String, trackTag: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.reset()
            val bytes = digest.digest(input.toByteArray(Charset.forName("UTF-8")))
            val stringBuilder = StringBuilder()
            for (byte in bytes) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two, which
                // preserves leading zeros: a byte of 0x0a gives 266, which is hex 10a, and becomes
                // 0a.
                stringBuilder.append(((0xff and byte.toInt()) + 0x100).toString(16).substring(1))
            }
            stringBuilder
        } catch (t: Exception) {
            log(
                logData = t,
                message = t.message,
                logType = LogType.Info
            )
            // If hashing throws, the block yields null, and the trailing toString() on it returns
            // the text null rather than a hash.
            null
        }.toString()
    }

    /**
     * File(fileName).name keeps only the last path segment, so a/b/c.txt resolves to c.txt
     * directly inside filesDir. getFileCachePath does the same under cacheDir.
     */
    override fun getFilePath(fileName: String, trackTag: String): String {
        return context.filesDir.absolutePath + File.separator + File(fileName).name
    }

    override fun getFileCachePath(fileName: String, trackTag: String): String {
        return context.cacheDir.absolutePath + File.separator + File(fileName).name
    }

    /**
     * previousTimeMillis is subtracted from System.currentTimeMillis(), so it is taken in
     * milliseconds. Dividing by 86,400,000 gives whole days: 259,200,000 ms gives 3.
     */
    override fun daysPassedSince(previousTimeMillis: Long, trackTag: String): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val timeDifference = currentTimeMillis - previousTimeMillis

        // The value 86,400,000 fits in an Int. The Long difference divided by it truncates toward
        // zero, so a timestamp in the future gives zero or a negative count.
        val millisPerDay = 24 * 60 * 60 * 1000
        return timeDifference / millisPerDay
    }

    /**
     * Uses the same calculation as daysPassedSince with 3,600,000 ms per hour, so 5,400,000 ms
     * gives 1.
     */
    override fun hourPassedSince(previousTimeMillis: Long, trackTag: String): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val timeDifference = currentTimeMillis - previousTimeMillis

        val millisPerHour = 60 * 60 * 1000
        return timeDifference / millisPerHour
    }

    /**
     * Queries every Data row of every mimetype, sorted by contact id, so each contact's rows
     * arrive together. The phone NUMBER column is the generic data1 column, which holds the
     * address on email rows. The query needs the contacts read permission.
     */
    private fun getPhoneContactsCursor(): Cursor? {
        val contentResolver = context.contentResolver
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME_PRIMARY,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.Data.MIMETYPE
        )
        return contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            null,
            null,
            ContactsContract.Data.CONTACT_ID
        )
    }

    /**
     * Runs on Dispatchers.Default and folds the Data rows into one ContactModel per contact id.
     * The output is ordered by ascending contact id because LongSparseArray keeps its keys sorted.
     * A null cursor yields an empty list.
     */
    override suspend fun getPhoneContacts(trackTag: String): ArrayList<ContactModel> = withContext(Dispatchers.Default) {
        val contacts = arrayListOf<ContactModel>()

        val uniqueContactsById = LongSparseArray<ContactModel>()
        val query = getPhoneContactsCursor()
        query?.use {
            val columnIndexContactId = query.getColumnIndex(ContactsContract.Data.CONTACT_ID)
            val columnIndexDisplayName = query.getColumnIndex(ContactsContract.Data.DISPLAY_NAME_PRIMARY)
            val columnIndexMimeType = query.getColumnIndex(ContactsContract.Data.MIMETYPE)
            val columnIndexNumber = query.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (query.moveToNext()) {
                val contactId = query.getLong(columnIndexContactId)
                val displayName = query.getString(columnIndexDisplayName)

                // The first row seen for an id creates the model with that row's display name;
                // later rows for the same id only add a phone or an email.
                var contact = uniqueContactsById[contactId, null]
                if (contact == null) {
                    contact = ContactModel(id = contactId.toString(), name = displayName)
                    uniqueContactsById.put(contactId, contact)
                }

                val mimeType = query.getString(columnIndexMimeType)
                // Whitespace is stripped before validation. When a contact has several phone rows,
                // each one overwrites the field, so the last row decides, and a number that fails
                // validation sets phone to null.
                if (mimeType == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                    val number = query.getString(columnIndexNumber).filterNot { it.isWhitespace() }
                    contact.phone = number.takeIf {
                        validator.isValidPhoneNumber(number, true)
                    }
                } else if (mimeType == ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE) {
                    // The address is read through the number column index because on email rows
                    // that same data1 column holds the address.
                    val email = query.getString(columnIndexNumber)
                    contact.email = email.takeIf {
                        validator.isValidEmail(email)
                    }
                }
            }
        }

        // Every contact id that had at least one row is added, including contacts without a valid
        // phone or email.
        for (i in 0 until uniqueContactsById.size()) {
            val key = uniqueContactsById.keyAt(i)
            uniqueContactsById[key]?.let {
                contacts.add(it)
            }
        }

        contacts
    }

    /**
     * Maps the build's market string by exact, case-sensitive match; any other value maps to
     * UNKNOWN.
     */
    override fun checkMarket(trackTag: String): MarketTypeEntity {
        return when(appBuildConfig.MARKET) {
            "google" -> MarketTypeEntity.GOOGLE_PLAY
            "cafe" -> MarketTypeEntity.CAFE_BAZAAR
            "myket" -> MarketTypeEntity.MYKET
            else -> MarketTypeEntity.UNKNOWN
        }
    }

    /**
     * Resolves the store, where a null market means the build's own, and opens the app's store
     * page through an intent pinned to that store's package. Each branch returns a link prefix
     * paired with null. UNKNOWN has no prefix, so nothing is opened and no fallback runs.
     */
    override fun openAppInMarket(market: MarketTypeEntity?, reviewMode: Boolean, openUrl: Boolean, trackTag: String) {
        val fallbackUrl = "https://play.google.com/store/apps/details?id=" + appBuildConfig.APPLICATION_ID
        val runningIntent = Intent(Intent.ACTION_VIEW)
        when(market ?: checkMarket(this.getTrackTag(trackTag))) {
            MarketTypeEntity.GOOGLE_PLAY -> {
                runningIntent.setPackage("com.android.vending")
                Pair("market://details?id=", null)
            }
            MarketTypeEntity.CAFE_BAZAAR -> {
                // reviewMode changes the action to ACTION_EDIT only for this store; the other
                // branches ignore it.
                if (reviewMode) runningIntent.action = Intent.ACTION_EDIT
                runningIntent.setPackage("com.farsitel.bazaar")
                Pair("bazaar://details?id=", null)
            }
            MarketTypeEntity.MYKET -> {
                runningIntent.setPackage("ir.mservices.market")
                Pair("myket://comment?id=", null)
            }
            MarketTypeEntity.UNKNOWN -> {
                Pair(null, null)
            }
        }.let { (link, error) ->
            if (link.isNullOrEmpty().not()) {
                try {
                    // The application id is appended to the prefix to form the store URI. If the
                    // pinned store app is missing the launch throws, and the web store page is
                    // opened through openUrl only when openUrl is true.
                    runningIntent.data = (link + appBuildConfig.APPLICATION_ID).toUri()
                    runningIntent.setFlags(FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(runningIntent)
                } catch (t: Exception) {
                    if (openUrl) {
                        this.openUrl(fallbackUrl, this.getTrackTag(trackTag))
                    }
                }
            }
        }
    }

    /**
     * Caches the Play services check under the SPEECH_SERVICE_AVAILABLE app-state key as true or
     * false. The first call with no stored value runs the check and stores the result, and later
     * calls return the stored value, so a later change in availability is not seen. Any stored
     * text other than true reads as false.
     */
    override suspend fun haveSpeechService(trackTag: String): Boolean {
        var needCheck = false
        val preData = getAppStateUseCase("SPEECH_SERVICE_AVAILABLE", this.getTrackTag(trackTag))
        val result = if (preData == null) {
            needCheck = true
            checkGooglePlayServicesAvailability()
        } else {
            preData == "true"
        }
        if (needCheck) setAppStateUseCase("SPEECH_SERVICE_AVAILABLE", result.toString(), this.getTrackTag(trackTag))
        return result
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other result code, or an exception,
     * gives false.
     */
    private fun checkGooglePlayServicesAvailability(): Boolean {
        return try {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
            resultCode == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads whether the user accepted corrupted resources, then tests the resources by loading a
     * drawable from the media3 ExoPlayer library. A failed read of the flag returns false at once,
     * and a successful drawable load returns true whatever the flag says. toBooleanStrictOrNull
     * accepts only exact true or false, so any other stored text counts as not agreed.
     */
    override suspend fun isAppResourceAvailable(trackTag: String): Boolean {
        var agree = false
        try {
            val data = getAppStateUseCase("USER_AGREE_WITH_RESOURCE_CORRUPTION", this.getTrackTag(trackTag))
            agree = data?.toBooleanStrictOrNull() ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return try {
            context.getDrawable(androidx.media3.exoplayer.R.drawable.notification_icon_background)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // A user who accepted corrupted resources is treated as having them available
            agree
        }
    }

    /**
     * Only URLs that start with the fixed prefix are opened; other URLs and null are ignored. The
     * parsed scheme is compared case-insensitively with Zamooz, and a matching URI is rewritten by
     * mapToDeeplinkDestinationUri before launch.
     */
    override fun openDeepLink(url: String?, trackTag: String) {
        try {
            val deepLinkPrefix = "https://app.example/deeplink/"
            if (url!=null && url.startsWith(deepLinkPrefix)) {
                val intent = Intent(Intent.ACTION_VIEW)
                var uri: Uri? = url.toUri()

                val isZamoozScheme = uri?.scheme?.lowercase() == "Zamooz".lowercase()
                if (isZamoozScheme) {
                    uri = uri.mapToDeeplinkDestinationUri()
                }

                intent.data = uri
                // SINGLE_TOP lets an activity already at the top of the task receive the link
                // instead of a new copy being created, and NEW_TASK is required because the start
                // comes from the Application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the days from today until lastStudyDate plus delay, negative when overdue: studied 3
     * days ago with delay 5 gives 2, and with delay 1 gives -2. A null date means today and a null
     * delay means 0, so both null give 0, and unparseable dates also give 0.
     */
    override fun getLexemeRemainingDays(lastStudyDate: String?, trackTag: String, delay: Long?): Int {
        return try {
            val today = LocalDate.now()
            val lastStudyLocalDate = LocalDate.parse(lastStudyDate ?: today.toString())
            val nextDueDate = lastStudyLocalDate.plusDays(delay ?: 0L)
            today.until(nextDueDate, ChronoUnit.DAYS).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Opens the system text-to-speech settings through its action string; any failure is ignored
     * silently.
     */
    override fun openTtsEngineSettings(trackTag: String) {
        try {
            val intent = Intent()
            intent.setAction("com.android.settings.TTS_SETTINGS")
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (_: Exception) {
        }
    }

    /**
     * Tries the store page for the Google text-to-speech package first. If no activity handles the
     * market URI, it falls back to that package's web page through openUrl.
     */
    override fun findInstallableTtsEngines(trackTag: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, "market://details?id=com.google.android.tts".toUri())
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (_: Exception) {
        openUrl("https://play.google.com/store/apps/details?id=com.google.android.tts", this.getTrackTag(trackTag))
        }
    }

    /**
     * Lowercases both fields with the default locale, so the match ignores case, and a hit in
     * either the manufacturer or the brand is enough.
     */
    override fun isHuaweiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        return manufacturer.lowercase(Locale.getDefault()).contains("huawei") ||
                brand.lowercase(Locale.getDefault()).contains("huawei")
    }
}
