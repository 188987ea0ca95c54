// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android;

/** The settings the app builds for the SDK; the stand-in only keeps and logs them. */
public final class WebEngageConfig {
    private final String webEngageKey;
    private final int pushSmallIcon;
    private final boolean debugMode;
    private final PushChannelConfiguration defaultPushChannelConfiguration;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.webEngageKey;
        pushSmallIcon = builder.pushSmallIcon;
        debugMode = builder.debugMode;
        defaultPushChannelConfiguration = builder.defaultPushChannelConfiguration;
    }

    @Override
    public String toString() {
        return "WebEngageConfig{key=" + webEngageKey + ", pushSmallIcon=" + pushSmallIcon
                + ", debugMode=" + debugMode + ", defaultPushChannel="
                + defaultPushChannelConfiguration + "}";
    }

    public static final class Builder {
        private String webEngageKey;
        private int pushSmallIcon;
        private boolean debugMode;
        private PushChannelConfiguration defaultPushChannelConfiguration;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public Builder setPushSmallIcon(int pushSmallIcon) {
            this.pushSmallIcon = pushSmallIcon;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setDefaultPushChannelConfiguration(PushChannelConfiguration configuration) {
            this.defaultPushChannelConfiguration = configuration;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
