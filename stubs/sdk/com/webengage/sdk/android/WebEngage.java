// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android;

import android.content.Context;
import android.util.Log;

import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records what the app gives it (config, push token, received messages, callbacks) and writes each
 * to the log under tag "WebEngageStub". A received WebEngage message asks the registered
 * CustomPushRender to draw it when its custom data carries we_custom_render=true; the stand-in
 * draws nothing itself.
 */
public final class WebEngage {
    static final String TAG = "WebEngageStub";

    private static final WebEngage INSTANCE = new WebEngage();

    private static volatile CustomPushRender customPushRender;
    private static volatile CustomPushRerender customPushRerender;
    private static volatile PushNotificationCallbacks pushNotificationCallbacks;

    private final User user = new User();
    private final Analytics analytics = new Analytics();
    private final List<Map<String, String>> receivedMessages =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private volatile Context context;
    private volatile WebEngageConfig config;
    private volatile String registrationId;

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public static void registerCustomPushRenderCallback(CustomPushRender callback) {
        customPushRender = callback;
        log("registerCustomPushRenderCallback " + callback);
    }

    public static void registerCustomPushRerenderCallback(CustomPushRerender callback) {
        customPushRerender = callback;
        log("registerCustomPushRerenderCallback " + callback);
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callback) {
        pushNotificationCallbacks = callback;
        log("registerPushNotificationCallback " + callback);
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
        log("setRegistrationID " + registrationId);
    }

    public String getRegistrationID() {
        return registrationId;
    }

    public WebEngageConfig getConfig() {
        return config;
    }

    public List<Map<String, String>> getReceivedMessages() {
        synchronized (receivedMessages) {
            return new ArrayList<>(receivedMessages);
        }
    }

    public void receive(Map<String, String> data) {
        Map<String, String> message = new LinkedHashMap<>(data);
        receivedMessages.add(message);
        log("receive " + message);
        Context context = this.context;
        String messageData = message.get("message_data");
        if (context == null || messageData == null) {
            return;
        }
        if (Boolean.FALSE.equals(user.getDevicePushOptIn())) {
            log("receive: device push opted out, not rendered");
            return;
        }
        PushNotificationData push;
        try {
            push = new PushNotificationData(new JSONObject(messageData), context);
        } catch (JSONException e) {
            Log.w(TAG, "receive: message_data is not JSON", e);
            return;
        }
        PushNotificationCallbacks callbacks = pushNotificationCallbacks;
        if (callbacks != null) {
            push = callbacks.onPushNotificationReceived(context, push);
        }
        CustomPushRender render = customPushRender;
        boolean customRender = push != null
                && "true".equals(push.getCustomData().getString("we_custom_render"));
        if (!customRender || render == null) {
            log("receive: not rendered (no custom render)");
            return;
        }
        boolean shown = render.onRender(context, push);
        log("receive: rendered " + shown);
        if (shown && callbacks != null) {
            callbacks.onPushNotificationShown(context, push);
        }
    }

    /** Called by WebEngageActivityLifeCycleCallbacks: the config takes effect from here on. */
    void start(Context context, WebEngageConfig config) {
        if (this.config == config) {
            return;
        }
        this.context = context.getApplicationContext();
        this.config = config;
        log("engage " + config);
    }

    static void log(String message) {
        Log.i(TAG, message);
    }
}
