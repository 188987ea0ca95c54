// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android.actions.render;

/** The big-picture part of a push. */
public final class BigPictureStyle {
    private final String bigPictureUrl;

    BigPictureStyle(String bigPictureUrl) {
        this.bigPictureUrl = bigPictureUrl;
    }

    public String getBigPictureUrl() {
        return bigPictureUrl;
    }
}
