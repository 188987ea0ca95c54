/*
 * Supplies a media3 CacheDataSource.Factory for building cache-backed data sources.
 */
package valsalio.amooz.feature_shared.exo_cache_manager.api

import androidx.media3.datasource.cache.CacheDataSource

interface ExoCacheManager {
    fun getCacheDataSourceFactory(): CacheDataSource.Factory
}
