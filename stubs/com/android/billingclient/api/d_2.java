// Stand-in for the billing service's result: b() is its code, 0 OK, 1 cancelled by the user.
package com.android.billingclient.api;

public class d_2 {
    private final int code;

    public d_2(int code) {
        this.code = code;
    }

    public int b() {
        return code;
    }

    @Override
    public String toString() {
        return "billing result " + code;
    }
}
