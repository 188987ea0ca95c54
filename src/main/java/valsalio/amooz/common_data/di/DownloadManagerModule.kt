/*
 * A Dagger module that binds the domain download interfaces to their implementations. @Binds
 * methods need no body: Dagger supplies the Impl whenever DownloadManager or ImageDownloader is
 * requested.
 */
package valsalio.amooz.common_data.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.common_data.downloadManager.DownloadManagerImpl
import valsalio.amooz.common_data.downloadManager.ImageDownloaderImpl
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.downloader.ImageDownloader

@Module
interface DownloadManagerModule {
    @Binds
    fun provideDownloadManager(impl: DownloadManagerImpl): DownloadManager

    @Binds
    fun provideImageDownloader(impl: ImageDownloaderImpl): ImageDownloader
}
