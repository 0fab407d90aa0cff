// Stand-in for the billing service's acknowledgement listener.
package p;

import com.android.billingclient.api.d_2;

public interface c_2 {
    void a(d_2 billingResult, String purchaseToken);
}
