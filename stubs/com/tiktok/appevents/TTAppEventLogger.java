// Stand-in for TikTok's app event logger: queues each tracked event with its properties and meta.
package com.tiktok.appevents;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAppEventLogger {

    public static final List<JSONObject> a = new ArrayList<>();

    public static void f(String event, JSONObject properties, JSONObject meta) {
        try {
            a.add(new JSONObject().put("event", event).put("properties", properties).put("meta", meta));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
