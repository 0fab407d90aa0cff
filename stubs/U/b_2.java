// Stand-in for the games service's sign-in result.
package U;

public class b_2 {
    private final boolean signedIn;

    b_2(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public boolean a() {
        return signedIn;
    }
}
