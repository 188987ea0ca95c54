/*
 * Binds each of three interfaces to an implementation class in the singleton component, so
 * anything injecting the collector, the local data source or the remote data source receives that
 * concrete type.
 */
package valsalio.amooz.grayLog.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import valsalio.amooz.grayLog.collector.api.GrayLogCollector
import valsalio.amooz.grayLog.collector.impl.GrayLogCollectorImpl
import valsalio.amooz.grayLog.data_source.db.GrayLogLocalDataSourceImpl
import valsalio.amooz.grayLog.data_source.retrofit.RemoteGraylogDataSourceImpl
import valsalio.amooz.grayLog.data_source_api.db.GrayLogLocalDataSource
import valsalio.amooz.grayLog.data_source_api.retrofit.GrayRemoteDataSource

@Module
@InstallIn(SingletonComponent::class)
internal interface GayLogModule {

    @Binds
    fun provideGrayLogCollector(grayLogCollector: GrayLogCollectorImpl): GrayLogCollector

    @Binds
    fun provideGrayLogLocalDataSource(
        grayLogCollector: GrayLogLocalDataSourceImpl
    ): GrayLogLocalDataSource

    @Binds
    fun provideRemoteGraylogDataSource(
        grayLogCollector: RemoteGraylogDataSourceImpl
    ): GrayRemoteDataSource

}
