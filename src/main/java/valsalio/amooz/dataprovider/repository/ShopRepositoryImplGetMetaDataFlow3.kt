/*
 * Always yields null, reading no state and doing no suspending work.
 */
package valsalio.amooz.dataprovider.repository

internal suspend fun metaDataFlowOrNull(): String? = null
