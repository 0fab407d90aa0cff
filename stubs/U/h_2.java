// Stand-in for the games service: set up once the app starts, it holds the player's sign-in and
// records the achievements and scores while the app runs.
package U;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class h_2 {
    static boolean signedIn;
    static final ArrayList<String> unlocked = new ArrayList<>();
    static final LinkedHashMap<String, Integer> increments = new LinkedHashMap<>();
    static final Map<String, ArrayList<Long>> scores = new LinkedHashMap<>();

    /** Sets the service up: the player starts signed out, with nothing recorded. */
    public static void a(Context context) {
        signedIn = false;
        unlocked.clear();
        increments.clear();
        scores.clear();
    }
}
