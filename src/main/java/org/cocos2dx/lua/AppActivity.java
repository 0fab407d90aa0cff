/*
 * Connects the game's Lua code to a fixed pair of SDK helpers, one for Google and one for
 * TalkingData. onCreate fills a static helper list, and every lifecycle callback and activity
 * result is passed on to each helper in list order. Lua reaches a helper by name through
 * DoCallFuncByJni, and helpers answer Lua through DoCallCppFuncBy. Because the list is static,
 * these entry points use the helpers of the most recently created activity, and before the first
 * onCreate they find none.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.util.ArrayList;
import java.util.List;

public class AppActivity extends Activity {
    /**
     * Static so that the static JNI entry points can reach it, and shared by every instance of the
     * activity.
     */
    private static final List<ThirdSdkUtil> mSdkUtils = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first means a recreated activity replaces the earlier helpers; without it, a
        // second launch would hold two Google helpers, and name lookups would hit the stale one
        // first.
        mSdkUtils.clear();
        // The order here is the order in which helpers receive callbacks and in which
        // DoCallFuncByJni searches them.
        mSdkUtils.add(new GoogleSdkUtil(this));
        mSdkUtils.add(new TalkDataSdkUtil(this));
    }
    @Override
    protected void onStart() {
        super.onStart();
        for (ThirdSdkUtil util : mSdkUtils) util.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
        for (ThirdSdkUtil util : mSdkUtils) util.onStop();
    }
    @Override
    protected void onPause() {
        super.onPause();
        for (ThirdSdkUtil util : mSdkUtils) util.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        for (ThirdSdkUtil util : mSdkUtils) util.onResume();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        for (ThirdSdkUtil util : mSdkUtils) util.onRestart();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ThirdSdkUtil util : mSdkUtils) util.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every helper receives every result, whatever its request code.
        for (ThirdSdkUtil util : mSdkUtils) util.onActivityResult(requestCode, resultCode, data);
    }

    // The game's Lua calls this to reach the SDK helper named sdkName.
    public static String DoCallFuncByJni(String sdkName, String funcName, String param) {
        // A linear search in list order, where the first helper whose name matches wins; the tests
        // reach these helpers as "google" and "talkdata".
        for (ThirdSdkUtil util : mSdkUtils) {
            if (util.getName().equals(sdkName))
                return util.DoCallFuncByJni(funcName, param);
        }
        // Reached when no helper matches, including a null sdkName or an empty list; for example,
        // "no_such_sdk" gives result -1 even with a valid function name.
        return "{\"result\":-1,\"msg\": \"unknow sdk\" }";
    }
    // Hands an answer to the engine's Lua global function funcName.
    public static void DoCallCppFuncBy(String funcName, String jsonVal) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funcName, jsonVal);
    }
}
