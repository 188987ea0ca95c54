package valsalio.amooz.downloader.fetchDownloader.fetch

/** Order in which queued downloads start: HIGH first, then NORMAL, then LOW. */
enum class Priority(val value: Int) {
    LOW(-1),
    NORMAL(0),
    HIGH(1),
}

/** The networks a download may use. */
enum class NetworkType {
    ALL,
}

enum class Status {
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    CANCELLED,
    DELETED,
}

/** Why a download failed (NONE while it has not). */
enum class Error {
    NONE,
    UNKNOWN,
    REQUEST_NOT_SUCCESSFUL,
    EMPTY_RESPONSE_BODY,
    CONNECTION_TIMED_OUT,
    NO_NETWORK_CONNECTION,
}
