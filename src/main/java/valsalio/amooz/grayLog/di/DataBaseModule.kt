/*
 * Hilt singleton bindings build one Room database file named gray_log.db and hand out its two
 * DAOs, so every injected DAO shares that one database instance.
 */
package valsalio.amooz.grayLog.di

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import valsalio.amooz.grayLog.db.GrayLogDatabases
import valsalio.amooz.grayLog.db.dao.HttpTransactionDao
import valsalio.amooz.grayLog.db.dao.LoggerDao

@Module
@InstallIn(SingletonComponent::class)
object DataBaseModule {

    @Provides
    @Singleton
    fun provideCashDatabase(
        app: Application
    ): GrayLogDatabases {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing;
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration, so stored rows are lost.
        return Room.databaseBuilder(app, GrayLogDatabases::class.java, "gray_log.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideLogger(db: GrayLogDatabases): LoggerDao = db.getLoggerDao()

    @Singleton
    @Provides
    fun provideHttpTransactionDao(db: GrayLogDatabases): HttpTransactionDao = db.getHttpTransactionDao()

}
