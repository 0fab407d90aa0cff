// Stand-in for the games service's task: it completes at once, successfully.
package i0;

public class g_2 {
    private final Object result;

    public g_2(Object result) {
        this.result = result;
    }

    public g_2 c(e_2 listener) {
        listener.a(this);
        return this;
    }

    public boolean n() {
        return true;
    }

    public Object k() {
        return result;
    }

    public g_2 f(f_2 listener) {
        listener.e(result);
        return this;
    }
}
