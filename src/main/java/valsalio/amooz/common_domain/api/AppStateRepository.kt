/*
 * Declares suspend get, set, remove and flow operations over state addressed by a string key plus
 * an optional Int index. The six String-valued operations each come in a plain form and a keyIndex
 * overload, and the ToDay variants mirror the justToDay flag on the generic calls.
 */
package valsalio.amooz.common_domain.api

import kotlinx.coroutines.flow.Flow

interface AppStateRepository {
    /**
     * Returns non-null T by falling back to defaultVal; getStateOfOrNull may return null. trackTag
     * follows defaulted parameters, so skipping them means naming defaultVal and trackTag.
     */
    suspend fun <T> getStateOf(classOfT: Class<T>, stateKey: String, stateKey2 : Int = -1, justToDay: Boolean = false, defaultVal: T, trackTag: String): T
    suspend fun <T> getFlowStateFor(classOfT: Class<T>, stateKey: String, stateKey2 : Int = -1, justToDay: Boolean = false , defaultVal: T, trackTag: String): Flow<T>
    suspend fun getToDayStateFor(stateKey: String, trackTag: String): String?
    suspend fun getToDayStateFor(stateKey: String, keyIndex : Int, trackTag: String): String?
    suspend fun setToDayStateFor(stateKey: String, stateVal: String, trackTag: String)
    suspend fun setToDayStateFor(stateKey: String, keyIndex : Int, stateVal: String, trackTag: String)
    suspend fun getStateFor(stateKey: String, trackTag: String): String?
    suspend fun getStateFor(stateKey: String, keyIndex : Int, trackTag: String): String?
    suspend fun setStateFor(stateKey: String, stateVal: String, trackTag: String)
    suspend fun setStateFor(stateKey: String, keyIndex : Int, stateVal: String, trackTag: String)
    suspend fun removeStateFor(stateKey: String, trackTag: String)
    suspend fun getFlowStateFor(stateKey: String, trackTag: String): Flow<String?>
    suspend fun getFlowStateFor(stateKey: String, keyIndex : Int, trackTag: String): Flow<String?>
    suspend fun removeStateFor(stateKey: String, keyIndex : Int, trackTag: String)
    /**
     * stateVal is Any?, not String as in setStateFor; the stateKey2 default -1 equals
     * AppState.DEFAULT_KEY.
     */
    suspend fun setStateOf(stateKey: String, stateKey2: Int = -1, stateVal: Any?, justToDay: Boolean = false, trackTag: String)
    suspend fun <T> getStateOfOrNull(
        classOfT: Class<T>,
        stateKey: String,
        stateKey2: Int = -1,
        justToDay: Boolean = false,
        trackTag: String
    ): T?
}
