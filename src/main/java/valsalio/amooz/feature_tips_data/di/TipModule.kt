/*
 * Dagger module that binds TipsRepositoryImpl as the implementation supplied wherever a
 * TipsRepository is injected.
 */
package valsalio.amooz.feature_tips_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.feature_tips_data.repository.TipsRepositoryImpl
import valsalio.amooz.feature_tips_domain.repository.TipsRepository

@Module
internal interface TipModule {

    @Binds
    fun provideTipRepository(
        tipRepositoryImpl: TipsRepositoryImpl
    ) : TipsRepository

}
