/*
 * Connects the game's native side to Google services. DoCallFuncByJni routes a function name and a
 * JSON string to handlers for purchases, ads, login state, achievements and leaderboards, and
 * gives back a JSON acknowledgement at once. Real outcomes arrive later from asynchronous
 * callbacks, which report through DoRespCallCppFunc or DoRespPurchaseFunc under the same
 * function-name constants. Purchases need three steps in order: CheckIap builds billingClient,
 * ShowProductInfo fills mSkuDetailsList, and only then can PurchaseItem buy a product, because it
 * looks the product up in that cached list. Ads start loading in the constructor, are held in
 * mRewardedAd and mInterstitialAd with their can-show flags, and are loaded again from their show
 * callbacks.
 */
package org.cocos2dx.lua;

import U.b_2;
import U.g_2;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import i0.f_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import p.d_2;
import p.e_2;

/**
 * Implements d_2, whose onPurchasesUpdated receives purchase results; CheckIap hands this instance
 * to the builder with d(this).
 */
public class GoogleSdkUtil extends ThirdSdkUtil implements d_2 {
    private static final String TAG = "GoogleSdkUtil";
    /**
     * These request codes are passed to startActivityForResult for the achievement and leaderboard
     * screens; onActivityResult here ignores whatever comes back.
     */
    private static final int RC_ACHIEVEMENT_UI = 9003;
    private static final int RC_LEADERBOARD_UI = 9004;
    private static final int RC_SIGN_IN = 999001;
    /**
     * The constructor sets this to the newest instance, and the anonymous callbacks and lambdas
     * below call through it, so building a second instance sends their replies through that one.
     */
    public static GoogleSdkUtil ins = null;
    /**
     * Stays null until CheckIap builds it; if ShowProductInfo or PurchaseItem runs before that,
     * they catch the resulting exception and reply -1.
     */
    private a_2 billingClient;

    /**
     * Holds the last successful product query. Each DoShowProductInfoCallBack that has a list
     * replaces it rather than merging, and GetSkuDetailsBy searches it.
     */
    private List<SkuDetails> mSkuDetailsList = null;
    private List<String> mLastProductIds = null;
    /**
     * This is the id given in every step reply from handlePurchase, including the one from its
     * acknowledgement listener.
     */
    private String mProductId = null;
    /**
     * Holds the id from the last PurchaseItem call; handlePurchase falls back to it when a
     * purchase lists no products.
     */
    private String mLastProductId = null;
    /**
     * DoCallFuncByJni reads these flags and messages when the game asks whether an ad can be
     * shown. The messages hold the last load error for each ad kind, and mErrorInfo holds
     * whichever failed most recently.
     */
    public boolean mCanShowVideoAd = false;
    public String mLoadVideoAdMsg = "";
    public boolean mCanShowInterAd = false;
    public String mLoadInterAdMsg = "";
    public String mErrorInfo = "";
    /**
     * showToast only displays anything while this is true.
     */
    public boolean mDebug = false;
    /**
     * Each holds an ad ready to display; it is null while loading, after a failed load, and once
     * the ad has been taken for showing.
     */
    private RewardedAd mRewardedAd = null;
    private InterstitialAd mInterstitialAd = null;

    public static String VIDEO_ADID = "YOUR_VIDEO_AD_UNIT_ID";

    public static String INTERSTIAL_ADID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * These are the function names for incoming calls in DoCallFuncByJni; the replies reuse them
     * so the native side can match each answer to its request.
     */
    public static String FUNC_CHECK_IAP = "google_check_iap";
    public static String FUNC_SHOW_PRODUCT_INFO = "google_show_product_info";
    public static String FUNC_PURCHASE_ITEM = "google_purchase_item";
    public static String FUNC_CHECK_LOGIN = "google_check_login";
    public static String FUNC_LOGIN = "google_login";
    public static String FUNC_LOGOUT = "google_logout";
    public static String FUNC_SHOW_ACHIEVEMENT = "google_show_achievement";
    public static String FUNC_SHOW_VIDEO_AD = "google_show_video";
    public static String FUNC_INIT_VIDEO_AD = "google_init_video";
    public static String FUNC_CAN_SHOW_VIDEO_AD = "google_can_show_video";
    public static String FUNC_INIT_INTERSTITIAL_AD = "google_init_interstitial";
    public static String FUNC_SHOW_INTERSTITIAL_AD = "google_show_interstitial";
    public static String FUNC_CAN_SHOW_INTERSTITIAL = "google_can_show_interstitial";
    public static String FUNC_SDK_NAME = "google_name";
    public static String FUNC_ERROR_INFO = "google_error_info";
    public static String FUNC_ON_EVENT = "google_onevent";
    public static String FUNC_UNLOCK_ACHIEVEMENT = "google_unlock_achievement";
    public static String FUNC_SUBMIT_SCORE = "google_submit_score";
    public static String FUNC_SHOW_LEADERBOARD = "google_show_leaderboard";

    /**
     * Holds the last login state recorded by CheckLogin's callback or startSignInIntent; it starts
     * as false.
     */
    private boolean mLogin = false;
    /**
     * Starts an asynchronous query and returns mLogin as it stood before that query finishes; any
     * exception returns false. The callback replies FUNC_CHECK_LOGIN with 1 or 0 only when
     * task.n() is true, so a task where it is false sends nothing and leaves mLogin unchanged.
     */
    private boolean CheckLogin() {
        boolean login = false;
        try {
            U.d_2 identityClient = g_2.b(GetContext());
            identityClient.b().c(task -> {
                if (task.n()) {
                    mLogin = ((b_2) task.k()).a();
                    ins.DoRespCallCppFunc(FUNC_CHECK_LOGIN, mLogin ? 1 : 0, null, null, null);
                }
            });
            // The task completes later: answer the last known sign-in now, the task's result when it comes
            login = mLogin;
        }
        catch (Exception ex) {
        }
        return login;
    }
    /**
     * ins is set first because the error path in InitGoogleGame replies through ins. The ads load
     * with false, so the loads run on whatever thread builds this object rather than being posted
     * to the UI thread.
     */
    public GoogleSdkUtil(AppActivity context) {
        super(context);
        ins = this;
        InitInterstitialAd(false);
        InitVideoAd(false);
        try {
            InitGoogleGame();
        }
        catch(Exception e) {
        }
    }
    private void onDisconnected() {
        Log.d(TAG, "onDisconnected()");
    }
    /**
     * Receives the outcome of a purchase flow. Code 0 with a list hands each purchase to
     * handlePurchase. Code 0 with a null list falls to the last branch and is reported as
     * UNKNOW_ERROR, as is every code other than 1. These failure replies carry a null id.
     */
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases) {
        if (billingResult.b() == 0 // OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.b() == 1) // USER_CANCELED
        {
          DoRespPurchaseFunc(null, -1, "USER_CANCELED",null,null);
        }
        else {
            DoRespPurchaseFunc(null, -1, "UNKNOW_ERROR",null,null);
        }
    }

    /**
     * Sends a FUNC_PURCHASE_ITEM reply such as {"id":"gem","result":0,"step":"handlePurchase"}.
     * msg is left out when null, and the extra pair is added only when both key and value are
     * non-null. A null id leaves out the id key, because JSONObject.put with a null value removes
     * the mapping.
     */
    public void DoRespPurchaseFunc(String id, int result, String msg,String key,String value) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("id",id);
            jsonObj.put("result", result);
            if (msg!=null)
                jsonObj.put("msg", msg);
            if (key!=null && value!=null)
                jsonObj.put(key, value);
        }
        catch(Exception e) {
        }
        DoCallCppFuncBy(FUNC_PURCHASE_ITEM, jsonObj.toString());
    }

    /**
     * Builds the FUNC_SHOW_PRODUCT_INFO reply. A non-null list is cached in mSkuDetailsList before
     * the loop, so it is kept even if building the JSON fails. Products go under list_info, keyed
     * by their 1-based position as a string, so two products get keys "1" and "2". If building
     * throws, the exception text is added under except and the reply is still sent.
     */
    public void DoShowProductInfoCallBack(int result,String msg, List<SkuDetails> skuDetailsList) {
        JSONObject jsonObj = new JSONObject();
        String except = null;
        try {
            if (skuDetailsList!=null) {
                mSkuDetailsList = skuDetailsList;
                JSONObject listInfo = new JSONObject();
                for(int i=0;i<skuDetailsList.size();i++) {
                    SkuDetails details = skuDetailsList.get(i);
                    JSONObject info = new JSONObject();
                    info.put("id", details.d());
                    info.put("name", details.e());
                    info.put("desc", details.a());
                    info.put("price", details.b());
                    info.put("currency", details.c());
                    listInfo.put("" + (i + 1), info);
                }
                jsonObj.put("list_info", listInfo);
            }
            jsonObj.put("result",result);
            if (msg!=null)
                jsonObj.put("msg",msg);
        }
        catch(Exception e) {
            except = e.toString();
        }
        if (except!=null) {
            try {
                jsonObj.put("except", except);
            }
            catch(Exception e) {
            }
        }
        DoCallCppFuncBy(FUNC_SHOW_PRODUCT_INFO, jsonObj.toString());
    }

    /**
     * Searches the cached list in order by d(), the value published as id. It returns null when no
     * list is cached yet, the id is null, or nothing matches; with duplicates, the first match
     * wins.
     */
    public SkuDetails GetSkuDetailsBy(String productId) {
        if (mSkuDetailsList !=null && productId!=null) {
            for (int i = 0; i < mSkuDetailsList.size(); i++) {
                SkuDetails skuDetails = mSkuDetailsList.get(i);
                if (skuDetails.d().equals(productId))
                    return skuDetails;
            }
        }
        return null;
    }
    /**
     * Builds a new billingClient, replacing any earlier one, with this object as its listener,
     * then passes a callback to e. The callback's b replies FUNC_CHECK_IAP 0 for code 0, or -1
     * with the result text and code. Its a replies -1 with onBillingServiceDisconnected.
     * Exceptions while building are replied synchronously from the catch.
     */
    public void CheckIap() {
        try {
            billingClient = a_2.c(GetContext()).b().d(this).a();
            billingClient.e(new p.a_2(){
                @Override
                public void b(com.android.billingclient.api.d_2 billingResult) {
                    if (billingResult.b() == 0)
                        ins.DoRespCallCppFunc(FUNC_CHECK_IAP, 0, null, null, null);
                    else
                        ins.DoRespCallCppFunc(FUNC_CHECK_IAP, -1, billingResult.toString() + " code " + billingResult.b(), null, null);
                }
                @Override
                public void a(){
                    ins.DoRespCallCppFunc(FUNC_CHECK_IAP, -1, "onBillingServiceDisconnected", null, null);
                }
            });
        }
        catch(Exception e) {
            DoRespCallCppFunc(FUNC_CHECK_IAP, -1, e.toString(), null, null);
        }
    }
    public void showToast(String msg) {
        if (mDebug)
            Toast.makeText(ins.GetContext(), msg,Toast.LENGTH_SHORT).show();
    }
    /**
     * Reads product ids from the list_id array. A null request, a missing or non-array list_id, or
     * an empty array all end in a -1 reply without any query. If reading fails partway through the
     * array, the ids read before the failure are kept.
     */
    public void ShowProductInfo(JSONObject jsonObj) {
        List<String> productIdList = new ArrayList<>();
        if (jsonObj!=null) {
            try {
                JSONArray array = jsonObj.getJSONArray("list_id");
                if (array!=null) {
                    if (array.length()>0) {
                        for(int i=0;i<array.length();i++) {
                            String id = array.getString(i);
                            productIdList.add(id);
                        }
                    }
                }
            }
            catch (Exception e) {
            }
        }
        if (productIdList.size()<=0) {
            ins.DoShowProductInfoCallBack(-1, "productIdList.size()<=0",null);
            return;
        }
        mLastProductIds = productIdList;
        try {
            // The query asks for the given ids with the type inapp.
            com.android.billingclient.api.f_2.a_2 params = com.android.billingclient.api.f_2.c();
            params.b(productIdList)
                    .c("inapp");
            // The callback replies -1 with the result text when the code is not 0 or the list is
            // null. Otherwise it passes the list on to be cached and reported with result 0.
            billingClient.d(params.a(), new e_2(){
                @Override
                public void a(com.android.billingclient.api.d_2 billingResult, List skuDetailsList) {
                    if (billingResult.b() != 0
                            || skuDetailsList == null) {
                        ins.DoShowProductInfoCallBack(-1, billingResult.toString(), null);
                        return;
                    }

                    ins.DoShowProductInfoCallBack(0, null, skuDetailsList);
                }
            });
        }
        catch(Exception e) {
            ins.DoShowProductInfoCallBack(-1, e.toString(), null);
        }
    }
    @Override
    public void OnEvent(JSONObject jsonObj) {
    }
    /**
     * If U.h_2.a fails, the failure is replied under FUNC_LOGIN and also shown as a toast,
     * whatever mDebug holds.
     */
    public void InitGoogleGame() {
        try {
            U.h_2.a(GetContext());
        }
        catch(Exception e) {
            ins.DoRespCallCppFunc(FUNC_LOGIN, -1, "init e:" + e.toString(), "", "");
            Toast.makeText( GetContext(), "init e:" + e.toString(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * mLogin changes only when the task completes. Success needs both task.n() and the result's
     * a() to be true; unlike CheckLogin, a task where n() is false sets mLogin to false. The reply
     * is FUNC_LOGIN 0, or -1 with login failed.
     */
    public void startSignInIntent() {
        try {
            U.d_2 signInClient = g_2.b(GetContext());
            signInClient.a().c(task -> {
                mLogin = task.n() && ((b_2) task.k()).a();
                ins.DoRespCallCppFunc(FUNC_LOGIN, mLogin ? 0 : -1, mLogin ? null : "login failed", "", "");
            });
        }
        catch(Exception e) {
            DoRespCallCppFunc(FUNC_LOGIN, -1, "e:" + e.toString(), "", "");
            Toast.makeText( GetContext(), "e:" + e.toString(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only logs; mLogin keeps its value.
     */
    public void signOut() {
        Log.d(TAG, "signOut()");
    }
    /**
     * A missing id or any failure is dropped silently, and no reply is sent in either case.
     */
    public void UnlockAchievement(JSONObject jsonObj) {
        try {
            String achievementId = jsonObj.getString("id");
            g_2.a(GetContext()).b(achievementId);
        }
        catch(Exception e) {

        }
    }
    /**
     * Works like UnlockAchievement but calls a with the id and 1; errors are dropped without a
     * reply.
     */
    public void IncrementAchievement(JSONObject jsonObj) {
        try {
            String achievementId = jsonObj.getString("id");
            g_2.a(GetContext()).a(achievementId, 1);
        }
        catch(Exception e) {

        }
    }
    /**
     * The f_2 listener's e casts the value it receives to Intent and starts it with
     * RC_ACHIEVEMENT_UI. No reply is sent on success or failure.
     */
    public void ShowAchievement() {
        try {
            g_2.a(GetContext()).c().f(new f_2() {
                public void a(Intent intent) {
                    ins.GetContext().startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                }
                @Override
                public void e(Object param) {
                    a((Intent)param);
                }
            });

        }
        catch(Exception e) {

        }
    }
    /**
     * Needs id and score. getInt truncates a fractional score, so 12.7 becomes 12. The 0 reply is
     * sent as soon as the call returns, without waiting for any result, with a msg such as
     * SubmitScore done:board 120.
     */
    public void SubmitScore(JSONObject jsonObj) {
        try {
            String leaderboardId = jsonObj.getString("id");
            int score = jsonObj.getInt("score");
            g_2.c(GetContext()).a(leaderboardId, score);
            ins.DoRespCallCppFunc(FUNC_SUBMIT_SCORE, 0, "SubmitScore done:" + leaderboardId + " " + score, null,null);
        }
        catch(Exception e) {
            ins.DoRespCallCppFunc(FUNC_SUBMIT_SCORE, -1, "e:" + e.toString(), null,null);
        }
    }
    /**
     * Replies 0 as soon as the listener is attached, before the screen opens. The listener casts
     * what it receives to Intent and starts it with RC_LEADERBOARD_UI. Failures are shown as a
     * toast whatever mDebug holds, and replied as -1.
     */
    private void showLeaderboard(JSONObject jsonObj) {
        try {
            String leaderboardId = jsonObj.getString("id");
            g_2.c(GetContext()).b(leaderboardId)
                    .f(new f_2() {
                        public void a(Intent intent) {
                            ins.GetContext().startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                        @Override
                        public void e(Object param) {
                            a((Intent)param);
                        }
                    });
            ins.DoRespCallCppFunc(FUNC_SHOW_LEADERBOARD, 0, "java showLeaderboard", null,null);
        }
        catch(Exception e) {
            Toast.makeText( ins.GetContext(), "Exception:" + e.toString(),Toast.LENGTH_SHORT).show();
            ins.DoRespCallCppFunc(FUNC_SHOW_LEADERBOARD, -1, "e:" + e.toString(), null,null);
        }
    }
    public void handlePurchase(Purchase purchase) {
        List<String> skulist = purchase.e();
        // The id is the first entry of purchase.e(), or mLastProductId when that list is empty, so
        // a purchase listing gem and coin is reported as gem.
        mProductId = mLastProductId;

        if ( skulist.size() > 0 ) {
            mProductId = skulist.get(0);
        }

        // A handlePurchase step is always sent first. A consume step follows from the
        // acknowledgement listener when b() is 1 and f() is false, with result 0 whatever br
        // holds, or at once when b() is not 1. When b() is 1 and f() is already true, no consume
        // step is sent.
        DoRespPurchaseFunc(mProductId, 0, null, "step", "handlePurchase");
        // 1 == PURCHASED
        if ( purchase.b() == 1) {
            if (!purchase.f()) {
                // Acknowledge the purchase if it hasn't already been acknowledged.
                p.b_2 ac = p.b_2.b()
                        .b(purchase.c()).a();
                p.c_2 listener = new p.c_2() {
                    @Override
                    public void a(com.android.billingclient.api.d_2 br, String purchaseToken) {
                        DoRespPurchaseFunc(mProductId, 0, null, "step", "consume");
                    }
                };
                billingClient.a(ac, listener);
            }
        }
        else {
            DoRespPurchaseFunc(mProductId, 0, null, "step", "consume");
        }
    }

    /**
     * true posts the load to the UI thread, which is how DoCallFuncByJni calls it; false loads on
     * the current thread, which is how the constructor and the dismiss callback call it.
     */
    public void InitInterstitialAd(boolean inGameCall) {
        if (inGameCall)
        {
            GetContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ins.InitInterstitialAdOnMainUI();
                }
            });
        }
        else {
            InitInterstitialAdOnMainUI();
        }
    }
    /**
     * Uses the same thread choice as InitInterstitialAd; the reward callback in DoShowVideoAd
     * calls it with false.
     */
    public void InitVideoAd(boolean inGameCall) {
        if (inGameCall)
        {
            GetContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ins.InitVideoAdOnMainUI();
                }
            });
        }
        else {
            InitVideoAdOnMainUI();
        }
    }

    /**
     * A null request or a missing id leaves id null, and GetSkuDetailsBy turns that into a
     * skuDetails==null reply, as it does an id absent from the last product query. mLastProductId
     * is set before the flow starts so that handlePurchase has an id to fall back to. The outcome
     * arrives later through onPurchasesUpdated.
     */
    public void PurchaseItem(JSONObject jsonObj) {
        String id = null;
        try {
            id = jsonObj.getString("id");
        }
        catch(Exception e) {
        }
        SkuDetails skuDetails = GetSkuDetailsBy(id);
        if (skuDetails == null) {
            DoRespPurchaseFunc(id, -1, "skuDetails==null",null,null);
            return;
        }
        try {
            ins.mLastProductId = id;
            c_2 flowParams = c_2.a()
                    .b(skuDetails)
                    .a();
            billingClient.b(GetContext(), flowParams);
        }
        catch(Exception e) {
            DoRespPurchaseFunc(id, -1, e.toString(),null,null);
        }
    }

    /**
     * A successful load stores the ad and sets mCanShowInterAd; a failed load clears both and
     * saves the message. Neither outcome sends a reply, so the game learns the state by asking
     * with FUNC_CAN_SHOW_INTERSTITIAL.
     */
    private void InitInterstitialAdOnMainUI() {
        InterstitialAd.load(GetContext(), INTERSTIAL_ADID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mCanShowInterAd = true;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
                mCanShowInterAd = false;
                mLoadInterAdMsg = loadAdError.getMessage();
                mErrorInfo = mLoadInterAdMsg;
            }
        });
    }
    /**
     * Runs on the UI thread. With no ad it replies -1. Otherwise only dismissal is handled: it
     * clears the ad, replies 0 and loads the next one, so a show that fails sends no reply.
     */
    public void DoShowInterstitial() {
        GetContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd == null) {
                    DoRespCallCppFunc(FUNC_SHOW_INTERSTITIAL_AD, -1, "interstitial ad not loaded", null, null);
                    return;
                }
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        mCanShowInterAd = false;
                        DoRespCallCppFunc(FUNC_SHOW_INTERSTITIAL_AD, 0, null, null, null);
                        InitInterstitialAd(false);
                    }
                });
                mInterstitialAd.show(GetContext());
            }
        });
    }
    /**
     * Both outcomes go through SetCanShowVideoAd, which updates mCanShowVideoAd and also replies
     * FUNC_CAN_SHOW_VIDEO_AD, so the game is told of every load result.
     */
    public void InitVideoAdOnMainUI() {
        RewardedAd.load(GetContext(), VIDEO_ADID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                SetCanShowVideoAd(true, null);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mRewardedAd = null;
                mLoadVideoAdMsg = loadAdError.getMessage();
                mErrorInfo = mLoadVideoAdMsg;
                SetCanShowVideoAd(false, mLoadVideoAdMsg);
            }
        });
    }

    public void DoShowVideoAd() {
        GetContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardedAd == null) {
                    DoRespCallCppFunc(FUNC_SHOW_VIDEO_AD, -1, "video ad not loaded", null, null);
                    return;
                }
                // The ad is copied to a local and the field and flag are cleared before show, so a
                // second call during playback replies not loaded. The 0 reply and the reload
                // happen only in the reward callback; closing the ad without a reward sends
                // nothing and loads nothing.
                RewardedAd ad = mRewardedAd;
                mRewardedAd = null;
                mCanShowVideoAd = false;
                ad.show(GetContext(), rewardItem -> {
                    DoRespCallCppFunc(FUNC_SHOW_VIDEO_AD, 0, null, null, null);
                    InitVideoAd(false);
                });
            }
        });
    }

    /**
     * Replies 0 when can is true and -1 otherwise, with err as msg; a null err is left out of the
     * JSON.
     */
    public void SetCanShowVideoAd(boolean can,String err) {
        this.mCanShowVideoAd = can;
        if (can)
            DoRespCallCppFunc(FUNC_CAN_SHOW_VIDEO_AD, 0, err, null,null);
        else
            DoRespCallCppFunc(FUNC_CAN_SHOW_VIDEO_AD, -1, err,null,null);
    }

    @Override
    public String getName() {
        return "google";
    }

    @Override
    void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Names are matched exactly, and a null funcName throws because equals is called on it. Most
     * branches return result 0 at once as an acknowledgement even when the work fails or finishes
     * later, so real outcomes must be read from the replies. Unknown names return -1 with unknow
     * func.
     */
    @Override
    public String DoCallFuncByJni(String funcName, String param) {
        if (funcName.equals(FUNC_CHECK_IAP)) {
            CheckIap();
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_SHOW_PRODUCT_INFO)){
            JSONObject jsonObj = null;
            if (param!=null) {
                // A param of two characters or fewer, such as {}, is not parsed and leaves jsonObj
                // null, which ShowProductInfo answers with a -1 reply.
                if (param.length()>2) {
                    try {
                        jsonObj = new JSONObject(param);
                    }
                    catch(Exception e) {
                    }
                }
            }
            ShowProductInfo(jsonObj);
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_PURCHASE_ITEM)){
            JSONObject jsonObj = null;
            try {
                // A param that fails to parse leaves jsonObj null, and PurchaseItem then replies
                // skuDetails==null.
                jsonObj = new JSONObject(param);
            }
            catch(Exception e) {
            }
            PurchaseItem(jsonObj);
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_ON_EVENT)){
            try {
                JSONObject jsonObj = new JSONObject(param);
                OnEvent(jsonObj);
            }
            catch(Exception e) {
            }
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_CAN_SHOW_VIDEO_AD)){
            // Reads the flag set by the load callbacks without starting a load; when it is false,
            // the last load error text is put into msg.
            if (mCanShowVideoAd)
                return "{\"result\":0,\"flag\": \"true\" }";
            else
                return "{\"result\":-1,\"flag\": \"false\",\"msg\":\"" + mLoadVideoAdMsg + "\" }";
        }
        else if (funcName.equals(FUNC_SHOW_VIDEO_AD)){
            DoShowVideoAd();
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_SHOW_INTERSTITIAL_AD)){
            DoShowInterstitial();
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_CAN_SHOW_INTERSTITIAL)){
            if (mCanShowInterAd)
                return "{\"result\":0,\"flag\": \"true\" }";
            else
                return "{\"result\":-1,\"flag\": \"false\",\"msg\":\"" + mLoadInterAdMsg + "\" }";
        }
        else if (funcName.equals(FUNC_SDK_NAME)){
            return "{\"result\":0,\"name\": \"" + getName() + "\" }";
        }
        else if (funcName.equals(FUNC_INIT_VIDEO_AD)){
            InitVideoAd(true);
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_INIT_INTERSTITIAL_AD)){
            InitInterstitialAd(true);
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if ( funcName.equals(FUNC_ERROR_INFO) ) {
            // Returns the last ad load error of either kind.
            return "{\"result\":0,\"msg\": \"" + mErrorInfo + "\" }";
        }
        else if (funcName.equals(FUNC_CHECK_LOGIN)) {
            // Result 1 means logged in, based on the state cached before the query started; the
            // query's own answer follows as a separate reply.
            if (CheckLogin())
                return "{\"result\":1,\"msg\": \"none\" }";
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_LOGIN)) {
            startSignInIntent();
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if (funcName.equals(FUNC_LOGOUT)) {
            signOut();
            return "{\"result\":0,\"msg\": \"none\" }";
        }

        else if ( funcName.equals(FUNC_UNLOCK_ACHIEVEMENT) ) {
            try {
                JSONObject jsonObj = new JSONObject(param);
                UnlockAchievement(jsonObj);
            }
            catch(Exception e) {
            }
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if ( funcName.equals(FUNC_SHOW_ACHIEVEMENT) ) {
            ShowAchievement();
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if ( funcName.equals(FUNC_SUBMIT_SCORE) ) {
            try {
                JSONObject jsonObj = new JSONObject(param);
                SubmitScore(jsonObj);
            }
            catch(Exception e) {
            }
            return "{\"result\":0,\"msg\": \"none\" }";
        }
        else if ( funcName.equals(FUNC_SHOW_LEADERBOARD) ) {
            try {
                JSONObject jsonObj = new JSONObject(param);
                showLeaderboard(jsonObj);
            }
            catch(Exception e) {
                // Only JSON parse errors reach this catch, because showLeaderboard catches its own
                // failures.
                ins.DoRespCallCppFunc(FUNC_SHOW_LEADERBOARD, -1, "e:showLeaderboard" + e.toString(), null,null);
            }
            return "{\"result\":0,\"msg\": \"none\" }";
        }

        return "{\"result\":-1,\"msg\": \"unknow func\" }";
    }
}
