/*
 * Inline suspending function that takes no input and always returns a null BaseCashTable.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

internal suspend inline fun uploadAvatar2(): BaseCashTable? {
    return null
}
