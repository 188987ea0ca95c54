package valsalio.amooz.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

/**
 * Base of the app's ViewModels. Hilt sets [networkConnectivityObserver] after construction
 * (BaseViewModel_MembersInjector writes the field), so nothing here reads it before first use.
 */
abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var networkConnectivityObserver: NetworkConnectivityObserver

    // An exception thrown by a launched block is logged and reported; the ViewModel keeps running.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        log(throwable, sendReport = true, tag = getViewModelName(), logType = LogType.Error)
    }

    // The last status seen, collected from the first read on for as long as the ViewModel lives.
    private val networkStatus: StateFlow<NetworkConnectivityObserver.Status?> by lazy {
        networkConnectivityObserver.observe().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /** Last known connectivity; true until the observer has reported a status (or been set, for a read from init). */
    val networkAvailable: Boolean
        get() = !::networkConnectivityObserver.isInitialized || networkStatus.value?.isAvailable ?: true

    /** The observer's current status; true, as for [networkAvailable], for a read from init before Hilt sets it. */
    suspend fun isNetworkAvailable(): Boolean =
        !::networkConnectivityObserver.isInitialized || networkConnectivityObserver.observe().first().isAvailable

    /**
     * Name passed to use cases and logs to say who asks: the concrete ViewModel's class name, and
     * after a dot the [functionName] asking, when given.
     */
    fun getViewModelName(functionName: String? = null): String {
        val name = this::class.java.simpleName
        return if (functionName == null) name else "$name.$functionName"
    }

    @get:JvmName("viewModelName")
    val viewModelName: String
        get() = getViewModelName()

    /**
     * Calls [onStatus] with every status the observer reports, for as long as the ViewModel lives.
     * Dispatched (not immediate), so a call from init runs after Hilt has set the observer field.
     */
    fun observeNetworkConnectivity(onStatus: suspend (NetworkConnectivityObserver.Status) -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            networkConnectivityObserver.observe().collect { onStatus(it) }
        }

    /** Runs [block] in viewModelScope on the main thread. */
    fun Launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(exceptionHandler, block = block)

    /** Runs [block] in viewModelScope on the IO dispatcher. */
    fun LaunchIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO + exceptionHandler, block = block)
}
