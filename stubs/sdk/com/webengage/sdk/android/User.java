// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android;

/** Records the logged-in user id and the device push opt-in, and writes each change to the log. */
public final class User {
    private volatile String userId;
    private volatile Boolean devicePushOptIn;

    User() {
    }

    public void login(String userId) {
        this.userId = userId;
        WebEngage.log("login " + userId);
    }

    public void logout() {
        WebEngage.log("logout " + userId);
        userId = null;
    }

    public void setDevicePushOptIn(boolean optIn) {
        devicePushOptIn = optIn;
        WebEngage.log("setDevicePushOptIn " + optIn);
    }

    /** The id given to the last login, null when logged out. */
    public String getUserId() {
        return userId;
    }

    /** The last push opt-in given, null when none was given. */
    public Boolean getDevicePushOptIn() {
        return devicePushOptIn;
    }
}
