// Stand-in for the games service's achievements client.
package U;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import i0.g_2;

public class a_2 {
    public void b(String id) {
        if (!h_2.unlocked.contains(id))
            h_2.unlocked.add(id);
    }

    public void a(String id, int steps) {
        h_2.increments.merge(id, steps, Integer::sum);
    }

    /** A task holding the achievements screen, which shows the unlocked ids and the increments. */
    public g_2 c() {
        Intent intent = new Intent("games.SHOW_ACHIEVEMENTS");
        intent.putStringArrayListExtra("unlocked", new ArrayList<>(h_2.unlocked));
        intent.putExtra("increments", new LinkedHashMap<>(h_2.increments));
        return new g_2(intent);
    }
}
