// Stand-in for the billing service's purchase flow parameters; the unpaid store needs none of them.
package com.android.billingclient.api;

public class c_2 {
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        public Builder b(SkuDetails skuDetails) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
