// Stand-in for the games service's leaderboards client.
package U;

import android.content.Intent;

import i0.g_2;

import java.util.ArrayList;

public class c_2 {
    public void a(String id, long score) {
        h_2.scores.computeIfAbsent(id, key -> new ArrayList<>()).add(score);
    }

    /** A task holding the screen of leaderboard id, which shows the scores submitted to it. */
    public g_2 b(String id) {
        Intent intent = new Intent("games.SHOW_LEADERBOARD");
        intent.putExtra("id", id);
        intent.putExtra("scores", new ArrayList<>(h_2.scores.getOrDefault(id, new ArrayList<>())));
        return new g_2(intent);
    }
}
