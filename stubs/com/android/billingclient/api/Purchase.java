// Stand-in for the billing service's purchase: its product ids, state (1 purchased), acknowledgement and token.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final List<String> productIds;
    private final int state;
    private final boolean acknowledged;
    private final String token;

    /**
     * Takes its fields directly, whereas the billing library builds a Purchase from its JSON and
     * signature.
     */
    public Purchase(List<String> productIds, int state, boolean acknowledged, String token) {
        this.productIds = productIds;
        this.state = state;
        this.acknowledged = acknowledged;
        this.token = token;
    }

    public List<String> e() {
        return productIds;
    }

    public int b() {
        return state;
    }

    public boolean f() {
        return acknowledged;
    }

    public String c() {
        return token;
    }
}
