// Plain stand-in for the Crisp chat SDK (im.crisp.client), which no registry serves, for running
// the app here. Only the members the app calls are written; no chat is opened.
package im.crisp.client;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records the website id, the token id and the session data the app gives it. */
public final class Crisp {
    private static String websiteId;
    private static String tokenId;
    private static final Map<String, String> sessionStrings = new LinkedHashMap<>();

    private Crisp() {
    }

    /** A website id other than the previous one drops the session data set for that one. */
    public static synchronized void configure(Context applicationContext, String websiteID) {
        if (websiteId != null && !websiteId.equals(websiteID)) {
            sessionStrings.clear();
        }
        websiteId = websiteID;
    }

    /** Assigns the token id to the next session. */
    public static synchronized void setTokenID(String tokenID) {
        tokenId = tokenID;
    }

    public static synchronized void setSessionString(String key, String value) {
        sessionStrings.put(key, value);
    }

    /** Starts a new session: its session data is dropped. */
    public static synchronized void resetChatSession(Context context) {
        sessionStrings.clear();
    }

    public static synchronized String getWebsiteId() {
        return websiteId;
    }

    public static synchronized String getTokenId() {
        return tokenId;
    }

    public static synchronized Map<String, String> getSessionStrings() {
        return new LinkedHashMap<>(sessionStrings);
    }
}
