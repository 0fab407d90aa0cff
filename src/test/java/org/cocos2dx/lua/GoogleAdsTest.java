/*
 * Checks rewarded video and interstitial ads against the ad stubs, which load at once for any
 * non-empty ad unit id and finish as soon as they are shown. SdkCase launches the activity before
 * each test, so ads are already requested by the time a test starts. The failure tests blank a
 * static ad unit id, launch again so new helpers load with it, and restore it in finally.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GoogleAdsTest extends SdkCase {
    @Test
    public void videoLoadedAtStartShowsAndRewards() throws Exception {
        // This answer was sent to Lua during the launch in @Before, before any call, so lastAnswer
        // finds it without a request.
        assertEquals(0, lastAnswer("google_can_show_video").getInt("result"));
        assertEquals(0, call("google", "google_can_show_video", "").getInt("result"));
        call("google", "google_show_video", "");
        assertEquals(0, lastAnswer("google_show_video").getInt("result"));
        // Even after the ad has been shown, the helper still reports a video as showable.
        assertEquals(0, call("google", "google_can_show_video", "").getInt("result"));
    }

    @Test
    public void videoWithoutAdUnitFailsToLoadAndToShow() throws Exception {
        String adUnitId = GoogleSdkUtil.VIDEO_ADID;
        GoogleSdkUtil.VIDEO_ADID = "";
        try {
            // The @Before launch already loaded with the real id; this second launch replaces the
            // helpers, so the blank id is the one that gets used.
            launch();
            assertEquals("no ad unit id", call("google", "google_can_show_video", "").getString("msg"));
            // The load error's message is also what google_error_info reports.
            assertEquals("no ad unit id", call("google", "google_error_info", "").getString("msg"));
            call("google", "google_show_video", "");
            assertEquals(-1, lastAnswer("google_show_video").getInt("result"));
        } finally {
            // The id is restored here, so the blank value does not outlast this test even if an
            // assertion fails.
            GoogleSdkUtil.VIDEO_ADID = adUnitId;
        }
    }

    @Test
    public void interstitialLoadedAtStartShowsAndCloses() throws Exception {
        assertEquals(0, call("google", "google_can_show_interstitial", "").getInt("result"));
        call("google", "google_show_interstitial", "");
        assertEquals(0, lastAnswer("google_show_interstitial").getInt("result"));
        assertEquals(0, call("google", "google_can_show_interstitial", "").getInt("result"));
    }

    @Test
    public void interstitialWithoutAdUnitFailsToLoadAndToShow() throws Exception {
        String adUnitId = GoogleSdkUtil.INTERSTIAL_ADID;
        GoogleSdkUtil.INTERSTIAL_ADID = "";
        try {
            launch();
            assertEquals("no ad unit id", call("google", "google_can_show_interstitial", "").getString("msg"));
            assertEquals("no ad unit id", call("google", "google_error_info", "").getString("msg"));
            call("google", "google_show_interstitial", "");
            assertEquals(-1, lastAnswer("google_show_interstitial").getInt("result"));
        } finally {
            GoogleSdkUtil.INTERSTIAL_ADID = adUnitId;
        }
    }
}
