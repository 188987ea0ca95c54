// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android.actions.render;

import android.content.Context;
import android.os.Bundle;

import com.webengage.sdk.android.utils.WebEngageConstant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A push read from its message_data JSON. Fields read: "identifier" (variation id), "title",
 * "message" (content text), "summary", "style" (a WebEngageConstant.STYLE name),
 * "expandableDetails": {"image"} (big picture url), "custom": [{"key", "value"}] (custom data),
 * "cta": {"id", "actionLink"} (prime call to action, only when it has a link).
 */
public final class PushNotificationData {
    private final String variationId;
    private final String title;
    private final String contentText;
    private final String contentSummary;
    private final WebEngageConstant.STYLE style;
    private final BigPictureStyle bigPictureStyleData;
    private final Bundle customData = new Bundle();
    private final CallToAction primeCallToAction;

    public PushNotificationData(JSONObject json, Context context) {
        variationId = text(json, "identifier");
        title = text(json, "title");
        contentText = text(json, "message");
        contentSummary = text(json, "summary");
        style = style(text(json, "style"));
        JSONObject details = json.optJSONObject("expandableDetails");
        bigPictureStyleData = new BigPictureStyle(details == null ? null : text(details, "image"));
        JSONArray custom = json.optJSONArray("custom");
        for (int i = 0; custom != null && i < custom.length(); i++) {
            JSONObject entry = custom.optJSONObject(i);
            String key = entry == null ? null : text(entry, "key");
            if (key != null) {
                customData.putString(key, text(entry, "value"));
            }
        }
        JSONObject cta = json.optJSONObject("cta");
        String link = cta == null ? null : text(cta, "actionLink");
        primeCallToAction = link == null ? null : new CallToAction(text(cta, "id"), link);
    }

    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    private static WebEngageConstant.STYLE style(String name) {
        for (WebEngageConstant.STYLE style : WebEngageConstant.STYLE.values()) {
            if (style.name().equals(name)) {
                return style;
            }
        }
        return null;
    }

    public String getVariationId() {
        return variationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentSummary() {
        return contentSummary;
    }

    public WebEngageConstant.STYLE getStyle() {
        return style;
    }

    public BigPictureStyle getBigPictureStyleData() {
        return bigPictureStyleData;
    }

    /** The custom key-values; never null. */
    public Bundle getCustomData() {
        return customData;
    }

    public CallToAction getPrimeCallToAction() {
        return primeCallToAction;
    }

    @Override
    public String toString() {
        return "PushNotificationData{variationId=" + variationId + ", title=" + title
                + ", style=" + style + ", customData=" + customData + ", cta="
                + primeCallToAction + "}";
    }
}
