/*
 * Lets Dagger build a DictionaryDatabaseFactory from a query string supplied at runtime.
 */
package valsalio.amooz.dataprovider.di

import dagger.assisted.AssistedFactory

import valsalio.amooz.dataprovider.db.DictionaryDatabaseFactory

@AssistedFactory
interface DictionaryDbFactory {
    fun create(query: String): DictionaryDatabaseFactory
}
