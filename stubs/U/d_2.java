// Stand-in for the games service's sign-in client: signing in always succeeds. Its tasks complete
// once the main looper runs.
package U;

import i0.g_2;

public class d_2 {
    /** A task holding whether signing in succeeded. */
    public g_2 a() {
        h_2.signedIn = true;
        return new g_2(new b_2(true), true);
    }

    /** A task holding whether the player is signed in. */
    public g_2 b() {
        return new g_2(new b_2(h_2.signedIn), true);
    }
}
