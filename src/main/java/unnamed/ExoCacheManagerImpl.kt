/*
 * Builds one shared Media3 factory that serves reads from an on-disk SimpleCache and fetches
 * misses over HTTP, writing them back. Each part is created lazily, starting with the first
 * getCacheDataSourceFactory call. The singleton scope keeps one cache per app, since SimpleCache
 * permits one instance per directory.
 */
package unnamed

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.feature_shared.exo_cache_manager.api.ExoCacheManager

@Singleton
class ExoCacheManagerImpl @Inject constructor(
	@ApplicationContext private val context: Context,
) : ExoCacheManager {
	@OptIn(UnstableApi::class)
	private val databaseProvider by lazy {
		StandaloneDatabaseProvider(context)
	}

	@OptIn(UnstableApi::class)
	private val exoSimpleCache: Cache by lazy {
		// If the try yields null, the SimpleCache call below falls back to the app's external
		// files directory.
		val cacheDir = try {
			File(context.cacheDir, "ExoplayerCache")
		} catch (e: Exception) {
			null
		}
		if (cacheDir?.exists() == false) {
			cacheDir.mkdir()
		}
		// NoOpCacheEvictor never removes entries, so the cache has no size limit.
		SimpleCache(cacheDir ?: context.getExternalFilesDir(null)!!, NoOpCacheEvictor(), databaseProvider)
	}

	/**
	 * Keys ignore scheme, host and query, so URLs with the same encoded path share one cache
	 * entry.
	 */
	private val cacheKeyFactory by lazy {
		CacheKeyFactory { dataSpec ->
			// Create a cache key based on the URI path.
			val uri = dataSpec.uri
			// Use a hash of the encoded path as the cache key, falling back to the full URI.
			val encodedPath = uri.encodedPath
			if (encodedPath != null) {
				getPathHash(encodedPath) ?: uri.toString()
			} else {
				uri.toString()
			}
		}
	}

	private fun getPathHash(path: String): String? {
		val digest = MessageDigest.getInstance("SHA-256")
		val hashBytes = digest.digest(path.toByteArray())
		var num:Long = 0
		for (b in hashBytes) {
			// Long overflow wraps, so only the digest's last 8 bytes, taken as signed values,
			// decide num.
			num = num * 256 + b
		}
		return Math.abs(num).toString()
	}

	private val defaultCookieManager = CookieManager().apply {
		setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
	}

	@OptIn(UnstableApi::class)
	private val httpDataStoreFactory: DefaultDataSource.Factory by lazy {
		val factory = DefaultHttpDataSource.Factory()
			.setUserAgent("ExoPlayer")
			.setConnectTimeoutMs(30000)
			.setReadTimeoutMs(30000)
			.setAllowCrossProtocolRedirects(true)
		// This sets the process-wide default cookie handler when the HTTP factory is first built,
		// so other HttpURLConnection users get it too.
		CookieHandler.setDefault(defaultCookieManager)
		DefaultDataSource.Factory(context, factory)
	}

	@OptIn(UnstableApi::class)
	private val exoCacheDataSourceFactoryInstance: CacheDataSource.Factory by lazy {
		CacheDataSource.Factory()
			.setCacheKeyFactory(cacheKeyFactory)
			.setCache(exoSimpleCache)
			.setCacheReadDataSourceFactory(FileDataSource.Factory())
			.setCacheWriteDataSinkFactory(
				CacheDataSink.Factory()
					.setCache(exoSimpleCache)
					.setFragmentSize(1024L * 128)
					.setBufferSize(1024 * 20)
			)
			.setUpstreamDataSourceFactory(httpDataStoreFactory)
			.setUpstreamPriority(-1000)
			.setUpstreamPriorityTaskManager(null)
			.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
	}

	@OptIn(UnstableApi::class)
	override fun getCacheDataSourceFactory(): CacheDataSource.Factory {
		return exoCacheDataSourceFactoryInstance
	}

}
