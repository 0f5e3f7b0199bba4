// Stand-in for TikTok's app event logger: queues each tracked event with its properties and meta;
// i flushes the queue, keeping the reason of the last flush.
package com.tiktok.appevents;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAppEventLogger {

    public enum FlushReason { FORCE_FLUSH }

    public static final List<JSONObject> a = new ArrayList<>();

    public FlushReason lastFlush;

    public static void f(String event, JSONObject properties, JSONObject meta) {
        try {
            a.add(new JSONObject().put("event", event).put("properties", properties).put("meta", meta));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void i(TTAppEventLogger logger, FlushReason reason) {
        logger.lastFlush = reason;
        a.clear();
    }
}
