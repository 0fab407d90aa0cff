/*
 * Checks the analytics helper against the TalkingData stub, which records each event as "eventId
 * {params}", and checks URL opening through the activity's started intents.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tendcloud.tenddata.TalkingDataSDK;

import org.junit.Test;

public class TalkDataSdkUtilTest extends SdkCase {
    @Test
    public void eventReachesAnalyticsWithJustItsParams() throws Exception {
        call("talkdata", "talkdata_on_event", "{\"eventId\":\"level_up\",\"level\":3,\"role\":\"mage\"}");
        // The eventId is taken out of the params, so only level and role reach the event map.
        assertEquals("level_up {level=3, role=mage}", TalkingDataSDK.events.get(TalkingDataSDK.events.size() - 1));
    }

    @Test
    public void openUrlAsksAndroidToViewIt() throws Exception {
        call("talkdata", "talkdata_open_url", "{\"url\":\"https://example.org/news\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/news", intent.getDataString());
    }

    @Test
    public void paramThatIsNotJsonAnswersZeroAndSendsNothing() throws Exception {
        // The count is taken first because the stub's event list is static and may already hold
        // events from earlier tests.
        int events = TalkingDataSDK.events.size();
        // A param that is not JSON still answers 0 but sends no event and opens no URL.
        assertEquals(0, call("talkdata", "talkdata_on_event", "not json").getInt("result"));
        assertEquals(0, call("talkdata", "talkdata_open_url", "not json").getInt("result"));
        assertEquals(events, TalkingDataSDK.events.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
