/*
 * Downloads images through a Coil ImageLoader with disk caching enabled, so fetched images are
 * stored for later loads. One shared instance is injected with the application context. The list
 * overload hands each URL to the single-URL path, which enqueues an asynchronous request and
 * reports only successful results to its callback.
 */
package valsalio.amooz.common_data.downloadManager

import android.content.Context
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.downloader.ImageDownloader

@Singleton
class ImageDownloaderImpl @Inject constructor(
    @ApplicationContext var context: Context
    ) : ImageDownloader {

    /**
     * Built once per singleton, so all requests share one loader and its caches.
     */
    val imageLoader = ImageLoader.Builder(context)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()


    override fun downloadImage(urls: List<String>) {
        urls.forEach { url ->
            downloadImage(url)
        }
    }

    override fun downloadImage(url: String, onResult: (Any) -> Unit) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    onResult(result)
                }
                override fun onCancel(request: ImageRequest) {}
                // Errors and cancellations invoke nothing, so onResult fires only on success.
                override fun onError(request: ImageRequest, result: ErrorResult) {}
            })
            .build()
        imageLoader.enqueue(request)
    }

}
