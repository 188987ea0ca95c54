/*
 * Binds the DataProviderPolicyManager Kotlin object into Dagger, so every injection site receives
 * that one object.
 */
package valsalio.amooz.dataprovider.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import valsalio.amooz.dataprovider.DataProviderPolicyManager

@Module
object PolicyManagerModule {
    @Provides
    @Singleton
    fun provideSharedPreferences(): DataProviderPolicyManager {
        return DataProviderPolicyManager
    }
}
