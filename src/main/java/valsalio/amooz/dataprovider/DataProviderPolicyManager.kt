package valsalio.amooz.dataprovider

import valsalio.amooz.dataprovider.util.isAny
import valsalio.amooz.dataprovider_api.DataProviderPolicy

/**
 * 9000 only for the 9-second policy (9 s if read as milliseconds); every other policy gets -1.
 */
fun DataProviderPolicy.maxOld(): Long =
    if (isAny(DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB)) 9000 else -1

/**
 * True only for the two SINGLE_USE policies.
 */
fun DataProviderPolicy.shouldDelete(): Boolean =
    isAny(
        DataProviderPolicy.DB_ELSE_API_SINGLE_USE,
        DataProviderPolicy.ONLY_DB_SINGLE_USE,
    )

fun DataProviderPolicy.isElseApi(): Boolean =
    isAny(
        DataProviderPolicy.IF_DB_ELSE_API,
        DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB
    )

fun DataProviderPolicy.isThenApi(): Boolean =
    isAny(
        DataProviderPolicy.DB_THEN_API,
    )

fun DataProviderPolicy.isApiFirst(): Boolean =
    isAny(
        DataProviderPolicy.API_ELSE_CASH,
        DataProviderPolicy.API_THEN_DB
    )

fun DataProviderPolicy.isCashAllowed(): Boolean =
    isAny(DataProviderPolicy.API_ELSE_CASH)

fun DataProviderPolicy.isForcedData(): Boolean =
    isAny(
        DataProviderPolicy.DB_THEN_API_FORCE_DATA
    )

fun DataProviderPolicy.isDeForcedData(): Boolean =
    isAny(
        DataProviderPolicy.ONLY_DB_NOT_FORCE,
    )

/**
 * Every policy used in this file except ONLY_API.
 */
fun DataProviderPolicy.isDbAllowed(): Boolean =
    isAny(
        DataProviderPolicy.API_THEN_DB,
        DataProviderPolicy.IF_DB_ELSE_API,
        DataProviderPolicy.DB_THEN_API,
        DataProviderPolicy.DB_THEN_API_FORCE_DATA,
        DataProviderPolicy.ONLY_DB,
        DataProviderPolicy.ONLY_DB_NOT_FORCE,
        DataProviderPolicy.API_ELSE_CASH,
        DataProviderPolicy.ONLY_DB_SINGLE_USE,
        DataProviderPolicy.DB_ELSE_API_SINGLE_USE,
        DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB
    )

/**
 * All three ONLY_DB variants are left out, so they never allow the API.
 */
fun DataProviderPolicy.isAPIAllowed(): Boolean =
    isAny(
        DataProviderPolicy.API_THEN_DB,
        DataProviderPolicy.ONLY_API,
        DataProviderPolicy.IF_DB_ELSE_API,
        DataProviderPolicy.DB_THEN_API,
        DataProviderPolicy.DB_THEN_API_FORCE_DATA,
        DataProviderPolicy.API_ELSE_CASH,
        DataProviderPolicy.DB_ELSE_API_SINGLE_USE,
        DataProviderPolicy.IF_DB_9_SECOND_ELSE_API_ELSE_DB
    )
