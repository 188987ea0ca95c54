/*
 * A suspend invoke with no parameters whose Any? result is null on every call.
 */
package valsalio.amooz.dataprovider.repository

internal class ReportProblemsEmpty {
    suspend operator fun invoke(): Any? = null
}
