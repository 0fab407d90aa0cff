// Stand-in for the games service's entry: its sign-in, achievements and leaderboards clients.
package U;

import android.app.Activity;

public class g_2 {
    public static a_2 a(Activity activity) {
        return new a_2();
    }

    public static d_2 b(Activity activity) {
        return new d_2();
    }

    public static c_2 c(Activity activity) {
        return new c_2();
    }
}
