/*
 * Lists data-provider policies; the constants hold no data or behavior, so their meaning comes
 * only from code that switches on them.
 */
package valsalio.amooz.dataprovider_api

enum class DataProviderPolicy {
    API_THEN_DB, ONLY_API, ONLY_DB, ONLY_DB_NOT_FORCE, ONLY_DB_SINGLE_USE, FAKE, IF_DB_ELSE_API, DB_THEN_API,
    DB_THEN_API_FORCE_DATA, API_ELSE_CASH, DB_ELSE_API_SINGLE_USE, IF_DB_9_SECOND_ELSE_API_ELSE_DB
}
