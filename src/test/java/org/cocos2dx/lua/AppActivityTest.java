/*
 * Checks the round trip through the started activity: named calls reach both helpers, unknown SDK
 * or function names answer with errors, and DoCallCppFuncBy passes its arguments unchanged to the
 * engine bridge.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;

public class AppActivityTest extends SdkCase {
    @Test
    public void startedActivityAnswersThroughBothHelpersAndReachesTheEngine() throws Exception {
        assertEquals("google", call("google", "google_name", "").getString("name"));
        assertEquals(0, call("talkdata", "talkdata_open_url", "{\"url\":\"https://example.org\"}").getInt("result"));

        AppActivity.DoCallCppFuncBy("on_answer", "{\"result\":0}");
        // The bridge stub records calls synchronously, so the last entry is the answer that was
        // just sent.
        String[] last = Cocos2dxLuaJavaBridge.received.get(Cocos2dxLuaJavaBridge.received.size() - 1);
        assertEquals("on_answer", last[0]);
        assertEquals("{\"result\":0}", last[1]);
    }

    @Test
    public void unknownCallsAnswerMinusOneAndHelperCallsAnswerZero() throws Exception {
        // An unknown function inside a known helper answers "unknow func", unlike an unknown SDK,
        // which answers "unknow sdk".
        assertEquals("unknow func", call("google", "google_no_such_func", "{}").getString("msg"));
        assertEquals("unknow func", call("talkdata", "talkdata_no_such_func", "{}").getString("msg"));
        assertEquals(-1, call("no_such_sdk", "google_name", "").getInt("result"));
        assertEquals(0, call("google", "google_onevent", "{\"name\":\"level_up\"}").getInt("result"));
        assertEquals(0, call("google", "google_error_info", "").getInt("result"));
    }
}
