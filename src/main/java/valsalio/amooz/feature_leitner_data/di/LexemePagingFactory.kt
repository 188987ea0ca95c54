/*
 * Lets Dagger create a LexemePagingSource per query string, injecting its other constructor
 * dependencies.
 */
package valsalio.amooz.feature_leitner_data.di

import dagger.assisted.AssistedFactory
import valsalio.amooz.feature_leitner_data.util.LexemePagingSource

@AssistedFactory
interface LexemePagingFactory {
    fun create(query: String): LexemePagingSource
}
