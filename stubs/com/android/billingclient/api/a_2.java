// Stand-in for the store's billing client: it connects at once, reads the store's products from
// catalogue.json beside it, and answers every purchase unpaid (cancelled by the user).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class a_2 {
    private final p.d_2 purchasesListener;

    private a_2(p.d_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder c(Context context) {
        return new Builder();
    }

    /** Connects to the store. */
    public void e(p.a_2 listener) {
        listener.b(new d_2(0));
    }

    /** Answers the details of the asked products that the catalogue holds. */
    public void d(f_2 params, p.e_2 listener) throws Exception {
        JSONArray catalogue;
        try (InputStream in = a_2.class.getResourceAsStream("catalogue.json")) {
            catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        List<SkuDetails> found = new ArrayList<>();
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject product = catalogue.getJSONObject(i);
            if (params.ids.contains(product.getString("id")))
                found.add(new SkuDetails(product));
        }
        listener.a(new d_2(0), found);
    }

    /** Starts a purchase flow: the stand-in takes no payment, so the user cancels. */
    public void b(Activity activity, c_2 params) {
        purchasesListener.onPurchasesUpdated(new d_2(1), null);
    }

    /** Acknowledges a purchase. */
    public void a(p.b_2 params, p.c_2 listener) {
        listener.a(new d_2(0), params.token);
    }

    public static class Builder {
        private p.d_2 purchasesListener;

        public Builder b() {
            return this;
        }

        public Builder d(p.d_2 listener) {
            purchasesListener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(purchasesListener);
        }
    }
}
