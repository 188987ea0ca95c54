// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Records each tracked event with its attributes and writes it to the log. */
public final class Analytics {
    private final List<Pair<String, Map<String, Object>>> events =
            Collections.synchronizedList(new ArrayList<Pair<String, Map<String, Object>>>());

    Analytics() {
    }

    public void track(String eventName, Map<String, ? extends Object> attributes) {
        Map<String, Object> copy = new LinkedHashMap<>();
        if (attributes != null) {
            copy.putAll(attributes);
        }
        events.add(new Pair<>(eventName, copy));
        WebEngage.log("track " + eventName + " " + copy);
    }

    /** The events tracked so far, oldest first: (name, attributes). */
    public List<Pair<String, Map<String, Object>>> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
