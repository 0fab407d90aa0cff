/*
 * Checks in-app billing against the billing stub, which connects at once, looks up products in its
 * catalogue.json and answers every purchase flow as cancelled by the user. Each test connects
 * first with google_check_iap. Product details reach Lua as list_info, keyed from "1". A paid
 * purchase is simulated by calling the helper's purchases listener directly.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;

public class GoogleBillingTest extends SdkCase {
    /**
     * Three ids are asked for, but not_in_store is absent from the catalogue, so the answer holds
     * two entries.
     */
    private static final String LIST = "{\"list_id\":[\"gold_100\",\"no_ads\",\"not_in_store\"]}";

    @Test
    public void checkIapConnectsToTheStore() throws Exception {
        call("google", "google_check_iap", "");
        assertEquals(0, lastAnswer("google_check_iap").getInt("result"));
    }

    @Test
    public void productInfoListsTheCatalogueProductsAsked() throws Exception {
        call("google", "google_check_iap", "");
        call("google", "google_show_product_info", LIST);
        JSONObject listInfo = lastAnswer("google_show_product_info").getJSONObject("list_info");
        assertEquals(2, listInfo.length());
        assertEquals("100 Gold", listInfo.getJSONObject("1").getString("name"));
        assertEquals("$0.99", listInfo.getJSONObject("1").getString("price"));
        assertEquals("no_ads", listInfo.getJSONObject("2").getString("id"));
        assertEquals("USD", listInfo.getJSONObject("2").getString("currency"));

        // An empty id list answers -1 rather than an empty list_info.
        call("google", "google_show_product_info", "{\"list_id\":[]}");
        assertEquals(-1, lastAnswer("google_show_product_info").getInt("result"));
    }

    @Test
    public void purchaseIsUnpaidAndAnUnlistedIdHasNoDetails() throws Exception {
        call("google", "google_check_iap", "");
        // Details are fetched first so that gold_100 has details for the purchase; not_in_store
        // gets none.
        call("google", "google_show_product_info", LIST);
        call("google", "google_purchase_item", "{\"id\":\"gold_100\"}");
        // The stub's purchase flow returns code 1, which the helper reports as USER_CANCELED.
        assertEquals("USER_CANCELED", lastAnswer("google_purchase_item").getString("msg"));

        call("google", "google_purchase_item", "{\"id\":\"not_in_store\"}");
        JSONObject answer = lastAnswer("google_purchase_item");
        // Buying an id without fetched details answers "skuDetails==null" and echoes the id back.
        assertEquals("skuDetails==null", answer.getString("msg"));
        assertEquals("not_in_store", answer.getString("id"));
    }

    @Test
    public void paidPurchaseIsHandledThenAcknowledged() throws Exception {
        call("google", "google_check_iap", "");
        // The list is cleared so that only the answers caused by the purchase below are counted.
        Cocos2dxLuaJavaBridge.received.clear();
        List<String> ids = new ArrayList<>();
        ids.add("gold_500");
        List<Purchase> purchases = new ArrayList<>();
        // The arguments are the product ids, state 1 (purchased), not yet acknowledged, and the
        // purchase token.
        purchases.add(new Purchase(ids, 1, false, "token-1"));
        // This plays the store's callback after a payment, with result code 0, which the stub's
        // own purchase flow never sends.
        GoogleSdkUtil.ins.onPurchasesUpdated(new d_2(0), purchases);

        List<String> steps = new ArrayList<>();
        for (String[] received : Cocos2dxLuaJavaBridge.received) {
            JSONObject answer = new JSONObject(received[1]);
            assertEquals("gold_500", answer.getString("id"));
            assertEquals(0, answer.getInt("result"));
            steps.add(answer.getString("step"));
        }
        // Exactly two answers arrive for gold_500, each with result 0, first handlePurchase and
        // then consume.
        assertEquals("[handlePurchase, consume]", steps.toString());
    }
}
