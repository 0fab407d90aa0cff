/*
 * Base class for SDK bridges. It holds the owning AppActivity, supplies lifecycle, event and
 * dispatch hooks that do nothing by default, and formats replies to the native side. Subclasses
 * override DoCallFuncByJni and getName and answer through DoRespCallCppFunc, which passes JSON to
 * AppActivity.DoCallCppFuncBy.
 */
package org.cocos2dx.lua;

import android.content.Intent;

import org.json.JSONObject;

public class ThirdSdkUtil {
    public ThirdSdkUtil(AppActivity context) {
        mContext = context;
    }
    public void DoCallCppFuncBy(String funcName, String jsonVal) {
        AppActivity.DoCallCppFuncBy(funcName, jsonVal);
    }
    public AppActivity GetContext() {
        return mContext;
    }
    public void onStart() {
    }
    public void onStop() {
    }
    public void onPause() {
    }
    public void onResume() {
    }
    public void onRestart() {
    }
    public void onDestroy() {
    }
    public void OnEvent(JSONObject jsonObj) {

    }
    public String getName() {
        return "";
    }
    public void Init() {
    }
    /**
     * The default returns an empty string for every name; subclasses return JSON.
     */
    public String DoCallFuncByJni(String funcName, String param) {
        return "";
    }
    void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    /**
     * Builds {"result":n}, adds msg when it is non-null and one extra pair when both key and data
     * are non-null, then sends it under funcName. For example, (name, -1, "err", null, null) sends
     * {"result":-1,"msg":"err"}.
     */
    public void DoRespCallCppFunc(String funcName,int result,String msg, String otherKey,String otherData) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("result", result);
            if (msg!=null)
                jsonObj.put("msg", msg);
            if (otherKey!=null && otherData!=null) {
                jsonObj.put(otherKey, otherData);
            }
        }
        catch(Exception e) {
        }
        DoCallCppFuncBy(funcName, jsonObj.toString());
    }
    private final AppActivity mContext;
}
