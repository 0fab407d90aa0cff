// Stand-in for the TalkingData analytics SDK: it remembers its settings and records and prints each event.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalkingDataSDK {
    public static String appId, channel, custom;
    /** Each event, as "eventId {params}". */
    public static final List<String> events = new ArrayList<>();

    public static void init(Context context, String appId, String channel, String custom) {
        TalkingDataSDK.appId = appId;
        TalkingDataSDK.channel = channel;
        TalkingDataSDK.custom = custom;
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        String event = eventId + " " + params;
        events.add(event);
        System.out.println("talkingdata event " + event);
    }
}
