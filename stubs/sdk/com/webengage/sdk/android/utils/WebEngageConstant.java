// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android.utils;

public final class WebEngageConstant {
    private WebEngageConstant() {
    }

    /** Push layout styles; a message with any other style has none. */
    public enum STYLE {
        BIG_PICTURE
    }
}
