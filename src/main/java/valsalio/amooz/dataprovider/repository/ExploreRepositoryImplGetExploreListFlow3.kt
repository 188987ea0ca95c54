/*
 * Takes no arguments and, when invoked as a suspend function, always returns a null String.
 */
package valsalio.amooz.dataprovider.repository

internal class ExploreRepositoryImplGetExploreListFlow3 : suspend () -> String? {
    @Suppress("RedundantNullableReturnType")
    override suspend fun invoke(): String? = null
}
