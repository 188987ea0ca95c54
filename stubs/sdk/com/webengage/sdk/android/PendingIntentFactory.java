// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.webengage.sdk.android.actions.render.CallToAction;
import com.webengage.sdk.android.actions.render.PushNotificationData;

/**
 * Builds the intents of a drawn push: a click opens the app's launch activity with the call to
 * action's link as data; a dismissal sends a broadcast inside the app's package.
 */
public final class PendingIntentFactory {
    static final String ACTION_PUSH_DISMISSED = "com.webengage.sdk.android.stub.PUSH_DISMISSED";
    static final String EXTRA_VARIATION_ID = "variation_id";

    private PendingIntentFactory() {
    }

    public static PendingIntent constructPushClickPendingIntent(Context context,
            PushNotificationData pushNotificationData, CallToAction callToAction,
            boolean autoCancel) {
        String packageName = context.getPackageName();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(packageName);
        }
        if (callToAction != null && callToAction.getAction() != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(callToAction.getAction()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_VARIATION_ID, pushNotificationData.getVariationId());
        intent.putExtra("auto_cancel", autoCancel);
        return PendingIntent.getActivity(context, requestCode(pushNotificationData), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent constructPushDeletePendingIntent(Context context,
            PushNotificationData pushNotificationData) {
        Intent intent = new Intent(ACTION_PUSH_DISMISSED).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_VARIATION_ID, pushNotificationData.getVariationId());
        return PendingIntent.getBroadcast(context, requestCode(pushNotificationData), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static int requestCode(PushNotificationData pushNotificationData) {
        String id = pushNotificationData.getVariationId();
        return id == null ? 0 : id.hashCode();
    }
}
