package valsalio.amooz.common_domain.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Waits for the first successful item; throws NoSuchElementException if none arrives.
 */
suspend fun <T> Flow<Response<T>>.firstSuccessData(): T? =
    first { it.isSuccessful }.successfulDataOrNull()
