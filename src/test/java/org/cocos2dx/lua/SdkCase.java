package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches AppActivity as Android does and plays the game's Lua side. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkCase {
    protected AppActivity activity;

    @Before
    public void launch() {
        Cocos2dxLuaJavaBridge.received.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Calls as the game's Lua does, lets the main looper run, and answers the returned JSON. */
    protected static JSONObject call(String sdkName, String funcName, String param) throws Exception {
        String answer = AppActivity.DoCallFuncByJni(sdkName, funcName, param);
        shadowOf(Looper.getMainLooper()).idle();
        return new JSONObject(answer);
    }

    /** The last answer that reached the engine's Lua function funcName, or null. */
    protected static JSONObject lastAnswer(String funcName) throws Exception {
        for (int i = Cocos2dxLuaJavaBridge.received.size() - 1; i >= 0; i--) {
            String[] received = Cocos2dxLuaJavaBridge.received.get(i);
            if (received[0].equals(funcName))
                return new JSONObject(received[1]);
        }
        return null;
    }
}
