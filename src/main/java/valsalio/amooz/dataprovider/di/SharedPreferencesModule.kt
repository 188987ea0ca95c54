/*
 * Gives Dagger one app-wide SharedPreferences file, opened from the Application context in
 * MODE_PRIVATE so other apps cannot read it.
 */
package valsalio.amooz.dataprovider.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SharedPreferencesModule {
    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences =
        app.getSharedPreferences(
            "SP_VALSALIO_SHENAS",
            Context.MODE_PRIVATE,
        )
}
