/*
 * Binds LexemeRepositoryImpl as the one LexemeRepository instance in any Dagger component that
 * installs this module.
 */
package valsalio.amooz.feature_leitner_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_leitner_data.repository.LexemeRepositoryImpl
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository
import javax.inject.Singleton

@Module
interface LexemeModule {
    @Binds
    @Singleton
    fun bindLexemeRepository(
        repository: LexemeRepositoryImpl
    ): LexemeRepository
}
