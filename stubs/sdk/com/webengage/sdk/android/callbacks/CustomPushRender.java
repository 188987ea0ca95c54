// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

/** Draws a push itself; returns true when it was drawn. */
public interface CustomPushRender {
    boolean onRender(Context context, PushNotificationData pushNotificationData);
}
