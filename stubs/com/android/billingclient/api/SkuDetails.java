// Stand-in for the billing service's product details, read from a catalogue entry.
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject product;

    /**
     * Takes a parsed JSONObject, whereas the library's SkuDetails parses a JSON string.
     */
    SkuDetails(JSONObject product) {
        this.product = product;
    }

    public String d() {
        return product.optString("id");
    }

    public String e() {
        return product.optString("title");
    }

    public String a() {
        return product.optString("description");
    }

    public String b() {
        return product.optString("price");
    }

    public String c() {
        return product.optString("currency");
    }
}
