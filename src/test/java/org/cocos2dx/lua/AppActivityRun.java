/*
 * Runs a scripted session against the activity rather than asserting anything, printing the
 * session for a reader. Each call's own line is followed by whatever the bridge stub prints while
 * the main looper drains, then by the returned answer, and then by every activity opened for a
 * result.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command: launches AppActivity and plays the game's Lua side from the calls file named by
 * -Dcalls, one "sdkName funcName json" a line; lines starting with # are comments.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityRun {
    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Without -Dcalls the property is null and Paths.get throws before any call is made.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            // The limit of 3 keeps spaces inside the JSON; for example, google google_onevent
            // {"name": "x"} splits into google, google_onevent and {"name": "x"}. A line holding
            // only a name has no call[1] and throws.
            String[] call = line.trim().split(" ", 3);
            System.out.println("> " + line);
            // A line with two fields sends an empty param.
            String answer = AppActivity.DoCallFuncByJni(call[0], call[1], call.length > 2 ? call[2] : "");
            // Idling runs posted work, such as the games stub's sign-in tasks, so answers sent to
            // Lua print before the returned answer.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("= " + answer);
            ShadowActivity.IntentForResult started;
            // Keeps taking queued intents until none remain, so each opened screen is printed
            // exactly once.
            while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null)
                System.out.println("opens " + describe(started.intent) + " request " + started.requestCode);
        }
    }

    private static String describe(Intent intent) {
        // A missing action or data string prints as "null".
        StringBuilder text = new StringBuilder(intent.getAction() + " " + intent.getDataString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet())
                text.append(" ").append(key).append("=").append(extras.get(key));
        }
        return text.toString();
    }
}
