/*
 * Passes game analytics events and URL-open requests from the native side to TalkingDataSDK and to
 * an Android VIEW intent. The constructor initializes the SDK through Init, and DoCallFuncByJni
 * parses the JSON param and routes it by function name. Each call returns an immediate
 * acknowledgement; only a failed URL open also sends a reply.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.net.Uri;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class TalkDataSdkUtil extends ThirdSdkUtil {
    public static TalkDataSdkUtil ins = null;
    public static String FUNC_ON_EVENT = "talkdata_on_event";
    public static String FUNC_OPEN_URL = "talkdata_open_url";
    /**
     * If Init throws, the exception is printed and construction goes on, with ins already set.
     */
    public TalkDataSdkUtil(AppActivity context) {
        super(context);
        ins = this;
        try {
            this.Init();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes eventId from the JSON and sends every other key as a string parameter, sorted by key
     * in the TreeMap. For example, {"eventId":"win","level":3} sends event win with level "3",
     * because optString converts each value to text.
     */
    public void onEvent(JSONObject jsonObj) {
        Map<String, Object> params = new TreeMap<String, Object>();
        try {
            String eventId = jsonObj.optString("eventId");
            Iterator<String> keys = jsonObj.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                if (key.equals("eventId")) continue;
                String value = jsonObj.optString(key, "");
                params.put(key,value);
            }
            TalkingDataSDK.onEvent(GetContext(), eventId, params);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts a VIEW intent for the url field. Any Throwable, such as having no activity that can
     * handle it, is printed and replied as FUNC_OPEN_URL -1 with the error text.
     */
    public void openWeb(JSONObject jsonObj) {
        try {
            String url = jsonObj.optString("url");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            GetContext().startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            DoRespCallCppFunc(FUNC_OPEN_URL, -1, e.toString(), null, null);
        }

    }

    @Override
    public void Init() {
        TalkingDataSDK.init(GetContext(), "YOUR_TALKINGDATA_APP_ID", "google_magic_tower", "magic_tower");
    }

    /**
     * Parse failures are only printed, so a malformed param still returns result 0.
     */
    @Override
    public String DoCallFuncByJni(String funcName, String param) {

        if (funcName.equals(FUNC_ON_EVENT)) {
            try {
                JSONObject jsonObj = new JSONObject(param);
                onEvent(jsonObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_OPEN_URL)) {
            try {
                JSONObject jsonObj = new JSONObject(param);
                openWeb(jsonObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        return "{\"result\":-1,\"msg\": \"unknow func\" }";
    }
    @Override
    public String getName() {
        return "talkdata";
    }
}
