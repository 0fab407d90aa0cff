// Stand-in for the billing service's purchases listener.
package p;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface d_2 {
    void onPurchasesUpdated(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases);
}
