// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android;

/** The default notification channel settings; the stand-in only keeps and logs them. */
public final class PushChannelConfiguration {
    private final String name;
    private final int importance;
    private final int lockScreenVisibility;

    private PushChannelConfiguration(Builder builder) {
        name = builder.name;
        importance = builder.importance;
        lockScreenVisibility = builder.lockScreenVisibility;
    }

    @Override
    public String toString() {
        return "PushChannelConfiguration{name=" + name + ", importance=" + importance
                + ", lockScreenVisibility=" + lockScreenVisibility + "}";
    }

    public static final class Builder {
        private String name;
        private int importance;
        private int lockScreenVisibility;

        public Builder setNotificationChannelName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNotificationChannelImportance(int importance) {
            this.importance = importance;
            return this;
        }

        public Builder setNotificationChannelLockScreenVisibility(int lockScreenVisibility) {
            this.lockScreenVisibility = lockScreenVisibility;
            return this;
        }

        public PushChannelConfiguration build() {
            return new PushChannelConfiguration(this);
        }
    }
}
