/*
 * Stores and reads app state strings through AppStateDataProvider. Each entry is addressed by a
 * state key, a second integer key and a track tag that is first passed through getTrackTag.
 * Overloads without an appKey send -1 as the second key. The "ToDay" methods use the provider's
 * today-scoped calls and the others use its unscoped calls. The generic methods write typed values
 * as Gson JSON with setStateOf and read them back with getStateOf, getStateOfOrNull or the typed
 * flow.
 */
package valsalio.amooz.common_data.impl

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import javax.inject.Inject

class AppStateRepositoryImpl @Inject constructor(
    private val appStateDataProvider: AppStateDataProvider
) : AppStateRepository {

    /**
     * Any provider exception is printed and turned into null, so a caller cannot tell a failure
     * from a missing entry.
     */
    override suspend fun getToDayStateFor(
        stateKey: String,
        trackTag: String
    ): String? {
        return try {
            // The -1 second key marks the entry not tied to an app. The matching set and remove
            // overloads send the same -1, so all of them address one entry.
            appStateDataProvider.getToDayStateFor(
                stateKey = stateKey,
                stateKey2 = -1,
                trackTag = getTrackTag(trackTag)
            )?.stateVal
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same lookup as the overload above but keyed by appKey, so an appKey of -1 reaches the same
     * entry as that overload.
     */
    override suspend fun getToDayStateFor(
        stateKey: String,
        appKey: Int,
        trackTag: String
    ): String? {
        return try {
            appStateDataProvider.getToDayStateFor(
                stateKey = stateKey,
                stateKey2 = appKey,
                trackTag = getTrackTag(trackTag)
            )?.stateVal
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike the appKey overload below, this expression body has no try, so a provider exception
     * reaches the caller.
     */
    override suspend fun setToDayStateFor(
        stateKey: String,
        stateVal: String,
        trackTag: String
    ) =
        appStateDataProvider.setToDayStateFor(
            stateKey = stateKey,
            stateKey2 = -1,
            stateVal = stateVal,
            trackTag = getTrackTag(trackTag)
        )

    override suspend fun setToDayStateFor(
        stateKey: String,
        appKey: Int,
        stateVal: String,
        trackTag: String
    ) {
        // Failures are printed and dropped, and the caller gets no sign that the write did not
        // happen.
        try {
            appStateDataProvider.setToDayStateFor(
                stateKey = stateKey,
                stateKey2 = appKey,
                stateVal = stateVal,
                trackTag = getTrackTag(trackTag)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unscoped counterpart of getToDayStateFor, with the same keys and null-on-failure handling.
     */
    override suspend fun getStateFor(
        stateKey: String,
        trackTag: String
    ): String? {
        return try {
            appStateDataProvider.getStateFor(
                stateKey = stateKey,
                stateKey2 = -1,
                trackTag = getTrackTag(trackTag)
            )
                ?.stateVal
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getStateFor(
        stateKey: String,
        appKey: Int,
        trackTag: String
    ): String? {
        return try {
            appStateDataProvider.getStateFor(
                stateKey = stateKey,
                stateKey2 = appKey,
                trackTag = getTrackTag(trackTag)
            )
                ?.stateVal
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * There is no try here either, so provider exceptions propagate.
     */
    override suspend fun setStateFor(
        stateKey: String,
        stateVal: String,
        trackTag: String
    ) =
        appStateDataProvider.setStateFor(
            stateKey = stateKey,
            stateKey2 = -1,
            stateVal = stateVal,
            trackTag = getTrackTag(trackTag)
        )

    override suspend fun setStateFor(
        stateKey: String,
        appKey: Int,
        stateVal: String,
        trackTag: String
    ) {
        try {
            appStateDataProvider.setStateFor(
                stateKey = stateKey,
                stateKey2 = appKey,
                stateVal = stateVal,
                trackTag = getTrackTag(trackTag)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Neither removeStateFor overload catches, so a provider failure reaches the caller.
     */
    override suspend fun removeStateFor(
        stateKey: String,
        trackTag: String
    ) =
        appStateDataProvider.removeStateFor(
            stateKey = stateKey,
            stateKey2 = -1,
            trackTag = getTrackTag(trackTag)
        )

    override suspend fun removeStateFor(
        stateKey: String,
        appKey: Int,
        trackTag: String
    ) =
        appStateDataProvider.removeStateFor(
            stateKey = stateKey,
            stateKey2 = appKey,
            trackTag = getTrackTag(trackTag)
        )

    /**
     * Maps each provider emission to its stored string and emits null while no entry exists.
     * Nothing catches here, so errors surface to the collector.
     */
    override suspend fun getFlowStateFor(stateKey: String, trackTag: String): Flow<String?> {
        return appStateDataProvider.getFlowStateFor(
            stateKey = stateKey,
            stateKey2 = -1,
            trackTag = getTrackTag(trackTag)
        ).map { it?.stateVal }
    }

    override suspend fun getFlowStateFor(
        stateKey: String,
        appKey: Int,
        trackTag: String
    ): Flow<String?> {
        return appStateDataProvider.getFlowStateFor(
            stateKey = stateKey,
            stateKey2 = appKey,
            trackTag = getTrackTag(trackTag)
        ).map { it?.stateVal }
    }

    /**
     * justToDay picks the today-scoped or the unscoped provider flow, and each emitted string is
     * then parsed as JSON into classOfT.
     */
    override suspend fun <T> getFlowStateFor(
        classOfT: Class<T>,
        stateKey: String,
        appKey: Int,
        justToDay: Boolean,
        defaultVal: T,
        trackTag: String,
    ): Flow<T> {
        return (if (justToDay) {
            appStateDataProvider.getFlowToDayStateFor(
                stateKey = stateKey,
                stateKey2 = appKey,
                trackTag = getTrackTag(trackTag)
            ).map { it?.stateVal }
        } else {
            appStateDataProvider.getFlowStateFor(
                stateKey = stateKey,
                stateKey2 = appKey,
                trackTag = getTrackTag(trackTag)
            ).map { it?.stateVal }
        }).map {
            // Gson returns null for a null string, and malformed JSON is caught. For example, a
            // missing entry emits null, fromJson gives null, and defaultVal is emitted.
            try {
                Gson().fromJson<T>(it, classOfT)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: defaultVal
        }
    }

    override suspend fun <T> getStateOf(
        classOfT: Class<T>,
        stateKey: String,
        appKey: Int,
        justToDay: Boolean,
        defaultVal: T,
        trackTag: String,
    ): T {
        // getStateOfOrNull returns null when the entry is missing, the read fails or parsing
        // fails, and each of those cases yields defaultVal here.
        return getStateOfOrNull(
            classOfT = classOfT,
            stateKey = stateKey,
            appKey = appKey,
            justToDay = justToDay,
            trackTag = getTrackTag(trackTag)
        ) ?: defaultVal
    }

    override suspend fun <T> getStateOfOrNull(
        classOfT: Class<T>,
        stateKey: String,
        appKey: Int,
        justToDay: Boolean,
        trackTag: String,
    ): T? {
        // A failed lookup becomes null instead of aborting, so the parse step below still runs on
        // a null string.
        val stateVal = try {
            (if (justToDay) {
                appStateDataProvider.getToDayStateFor(
                    stateKey = stateKey,
                    stateKey2 = appKey,
                    trackTag = getTrackTag(trackTag)
                )
            } else {
                appStateDataProvider.getStateFor(
                    stateKey = stateKey,
                    stateKey2 = appKey,
                    trackTag = getTrackTag(trackTag)
                )
            })?.stateVal
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A null string parses to null, and JSON that does not fit classOfT is caught and also
        // gives null.
        return try {
            Gson().fromJson<T>(stateVal, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun setStateOf(
        stateKey: String,
        appKey: Int,
        stateVal: Any?,
        justToDay: Boolean,
        trackTag: String,
    ) {
        try {
            // Gson writes a null stateVal as the text null, which parses back to null, so
            // getStateOf then returns defaultVal.
            val stateJson = Gson().toJson(stateVal)
            // Readers must pass the same justToDay flag, because today-scoped and unscoped entries
            // go through separate provider calls.
            if (justToDay) {
                appStateDataProvider.setToDayStateFor(
                    stateKey = stateKey,
                    stateKey2 = appKey,
                    stateVal = stateJson,
                    trackTag = getTrackTag(trackTag)
                )
            } else {
                appStateDataProvider.setStateFor(
                    stateKey = stateKey,
                    stateKey2 = appKey,
                    stateVal = stateJson,
                    trackTag = getTrackTag(trackTag)
                )
            }
        } catch (e: Exception) {
            // Serialization failures and provider failures are both printed and swallowed.
            e.printStackTrace()
        }
    }
}
