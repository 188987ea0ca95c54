/*
 * Accepts a nullable Void, discards it, and returns Unit without work.
 */
package valsalio.amooz.dataprovider.repository

internal suspend fun ignoreVoid(it: Void?): Unit = Unit
