/*
 * Supplies qualified coroutine dispatchers and long-lived coroutine scopes. Each scope combines a
 * SupervisorJob, a dispatcher obtained through its qualifier and the shared error handler, so a
 * failing child is logged and its siblings keep running. The download-manager, lexeme and default
 * IO scopes run on the IO dispatcher; the notification scope runs on Main. Each scope is its own
 * @Singleton with its own job, so cancelling one does not affect the others.
 */
package valsalio.amooz.di

import android.util.Log
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import valsalio.amooz.common_domain.util.DefaultDispatcher
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.common_domain.util.DownloadLexemeScope
import valsalio.amooz.common_domain.util.DownloadManagerScope
import valsalio.amooz.common_domain.util.IoDispatcher
import valsalio.amooz.common_domain.util.MainDispatcher
import valsalio.amooz.common_domain.util.NotificationScope

@Module
object CoroutineModule {
    // Logs uncaught exceptions of the scopes below instead of crashing the app
    private val errorHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // Logs only the exception's string form, without its stack trace.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("CoroutineErrorHandler", "Coroutine exception caught: $exception")
        }
    }
    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * This binding has no qualifier, so any unqualified CoroutineDispatcher injection receives
     * Main.immediate, which runs code at once when already on the main thread.
     */
    @Provides
    fun providesMainImmediateDispatcher(): CoroutineDispatcher =
        Dispatchers.Main.immediate

    /**
     * Download work gets its own scope, separate from the lexeme and default IO scopes even though
     * all three use the IO dispatcher.
     */
    @Provides
    @Singleton
    @DownloadManagerScope
    fun providesDownloadManagerScope(
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher + errorHandler)

    @Provides
    @Singleton
    @DownloadLexemeScope
    fun providesDownloadLexemeScope(
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher + errorHandler)

    /**
     * Uses the Main dispatcher, so coroutines launched here by the notification handlers run on
     * the UI thread unless they switch context.
     */
    @Provides
    @Singleton
    @NotificationScope
    fun providesNotificationScope(
        @MainDispatcher mainDispatcher: CoroutineDispatcher
    ): CoroutineScope = CoroutineScope(SupervisorJob() + mainDispatcher + errorHandler)

    @Provides
    @Singleton
    @DefaultIOScope
    fun providesDefaultIOScope(
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher + errorHandler)
}
