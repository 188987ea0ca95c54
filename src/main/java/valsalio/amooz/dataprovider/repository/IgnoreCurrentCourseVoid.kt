/*
 * Ignores its nullable Void argument and simply returns Unit, doing nothing.
 */
package valsalio.amooz.dataprovider.repository

internal suspend fun ignoreCurrentCourseVoid(it: Void?): Unit = Unit
