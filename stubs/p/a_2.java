// Stand-in for the billing service's connection listener.
package p;

import com.android.billingclient.api.d_2;

public interface a_2 {
    void b(d_2 billingResult);

    void a();
}
