// Stand-in for the billing service's product query: the ids asked for.
package com.android.billingclient.api;

import java.util.List;

public class f_2 {
    final List<String> ids;

    private f_2(List<String> ids) {
        this.ids = ids;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> ids;

        public a_2 b(List<String> ids) {
            this.ids = ids;
            return this;
        }

        /** The product type: every catalogue product is in-app. */
        public a_2 c(String type) {
            return this;
        }

        public f_2 a() {
            return new f_2(ids);
        }
    }
}
