/*
 * Keeps a reference to the current activity through application-wide lifecycle callbacks
 * registered at construction. It exposes that reference either as a nullable value or through
 * withActivity, which throws when none is held. Each setter replaces its single hook rather than
 * adding another, and both hooks fire for any activity, not only the held one.
 */
package valsalio.amooz.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.common.internal.Preconditions

/**
 * Holds only the most recently created or resumed activity.
 */
class ActivityProvider(app: Application) {
    private var currentActivity: Activity?=null
    private var onDestroyCallback:() -> Unit = {}
    private var onActivityCreated:() -> Unit = {}

    init {
        app.registerActivityLifecycleCallbacks(object :Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
                currentActivity = activity
                onActivityCreated()
            }

            // The callback runs before the reference is cleared, so it can still use the activity.
            // Destroying the held activity clears the reference.
            override fun onActivityDestroyed(activity: Activity) {
                onDestroyCallback()
                if (currentActivity === activity) {
                    currentActivity = null
                }
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // Resuming also sets the reference, so returning to an earlier activity makes it
                // current again.
                currentActivity = activity
            }
            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {
            }
            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}
        })
    }

    fun <T> withActivity(block: (Activity) -> T): T {
        // Throws unless called on the main thread, where the lifecycle callbacks update
        // currentActivity.
        Preconditions.checkMainThread()
        // Read once into a local, so the null check and the block see the same activity.
        val activity = currentActivity
            ?: throw IllegalStateException("Don't call this after the activity is finished!")
        return block(activity)

    }

    fun activity(): Activity? = currentActivity

    fun onDesDestroy(onDestroy:()-> Unit){
        onDestroyCallback = onDestroy
    }
    fun onActivityCreated(onActivityCreated:() -> Unit){
        this.onActivityCreated = onActivityCreated
    }

}
