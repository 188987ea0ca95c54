// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android.actions.render;

/** A push's call to action: a link the click opens. */
public final class CallToAction {
    public enum TYPE {
        LINK
    }

    private final String id;
    private final String action;

    CallToAction(String id, String action) {
        this.id = id;
        this.action = action;
    }

    public TYPE getType() {
        return TYPE.LINK;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "CallToAction{id=" + id + ", action=" + action + "}";
    }
}
