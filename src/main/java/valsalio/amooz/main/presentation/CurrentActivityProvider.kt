/*
 * Tracks the most recently created activity through application lifecycle callbacks registered at
 * construction, so injected code can reach an Activity without holding one. Creation stores the
 * activity and then fires the onActivityCreated listener. Destruction fires the destroy listener
 * before clearing. withActivity runs a block against the held activity on the main thread, and
 * activity() returns it or null. Each setter replaces the previous listener instead of adding one.
 */
package valsalio.amooz.main.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.android.gms.common.internal.Preconditions

import javax.inject.Inject

class CurrentActivityProvider @Inject constructor(
    app: Application
) {
    private var currentActivity: Activity? = null
    /**
     * No-op defaults let lifecycle events fire safely before any listener is set.
     */
    private var onDestroyCallback: () -> Unit = {}
    private var onActivityCreated: () -> Unit = {}

    init {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Overwrites any earlier activity, so the newest created one wins even while an
                // older one is still alive.
                currentActivity = activity
                onActivityCreated.invoke()
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            // Callback runs before clearing, so it can still use the activity. Only the held
            // activity's destroy clears it.
            override fun onActivityDestroyed(activity: Activity) {
                onDestroyCallback.invoke()
                if (currentActivity === activity) {
                    currentActivity = null
                }
            }
        })
    }

    /**
     * Fails if called off the main thread or when no activity is held, for example after the last
     * created one was destroyed.
     */
    fun <T> withActivity(block: Activity.() -> T): T {
        Preconditions.checkMainThread()

        check(currentActivity != null) {
            "Don't call this after the activity is finished!"
        }
        return block.invoke(currentActivity!!)
    }

    fun activity(): Activity? {
        return currentActivity
    }

    fun onActivityCreated(onActivityCreated: () -> Unit) {
        this.onActivityCreated = onActivityCreated
    }

    fun onDesDestroy(onDestroy: () -> Unit) {
        onDestroyCallback = onDestroy
    }
}
