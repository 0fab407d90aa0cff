/*
 * Checks sign-in, achievements and leaderboards against the games service stubs. These start
 * signed out with nothing recorded, always succeed at sign-in, and open screens for a result whose
 * intents carry what was recorded. Sign-in tasks complete only once the main looper runs, which
 * call does after each request.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class GoogleGamesTest extends SdkCase {
    @Test
    public void loginIsCheckedAfterSigningIn() throws Exception {
        // Before sign-in, the check answers 0 synchronously.
        assertEquals(0, call("google", "google_check_login", "").getInt("result"));
        call("google", "google_login", "");
        // The login task completed while call idled the looper, so the check now answers 1, both
        // as its return value and in the answer sent to Lua.
        assertEquals(1, call("google", "google_check_login", "").getInt("result"));
        assertEquals(1, lastAnswer("google_check_login").getInt("result"));
        assertEquals(0, call("google", "google_logout", "").getInt("result"));
    }

    @Test
    public void unlocksAndIncrementsShowOnTheAchievementsScreen() throws Exception {
        call("google", "google_unlock_achievement", "{\"id\":\"first_floor\"}");
        // Called directly on the helper; two calls add up to a count of 2 in the stub.
        GoogleSdkUtil.ins.IncrementAchievement(new JSONObject("{\"id\":\"monsters\"}"));
        GoogleSdkUtil.ins.IncrementAchievement(new JSONObject("{\"id\":\"monsters\"}"));
        call("google", "google_show_achievement", "");

        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The achievements screen is opened with request code 9003, and the leaderboard screen
        // with 9004.
        assertEquals(9003, screen.requestCode);
        assertEquals("[first_floor]", screen.intent.getStringArrayListExtra("unlocked").toString());
        assertEquals("{monsters=2}", screen.intent.getSerializableExtra("increments").toString());
    }

    @Test
    public void submitScoreAnswersItAndNeedsAScore() throws Exception {
        call("google", "google_submit_score", "{\"id\":\"best\",\"score\":120}");
        JSONObject answer = lastAnswer("google_submit_score");
        assertEquals(0, answer.getInt("result"));
        // The message joins the leaderboard id and the score, for example "best 120".
        assertEquals("SubmitScore done:best 120", answer.getString("msg"));

        call("google", "google_submit_score", "{\"id\":\"best\"}");
        // A request without a score answers -1.
        assertEquals(-1, lastAnswer("google_submit_score").getInt("result"));
    }

    @Test
    public void leaderboardShowsItsScoresAndNeedsAnId() throws Exception {
        call("google", "google_submit_score", "{\"id\":\"best\",\"score\":120}");
        call("google", "google_show_leaderboard", "{\"id\":\"best\"}");
        assertEquals(0, lastAnswer("google_show_leaderboard").getInt("result"));
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9004, screen.requestCode);
        Intent intent = screen.intent;
        assertEquals("best", intent.getStringExtra("id"));
        assertEquals("[120]", intent.getSerializableExtra("scores").toString());

        call("google", "google_show_leaderboard", "{}");
        // A request without an id answers -1.
        assertEquals(-1, lastAnswer("google_show_leaderboard").getInt("result"));
    }
}
