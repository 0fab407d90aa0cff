// Stand-in for the games service's task: it completes successfully, at once, or, when made later,
// once the main looper runs, as the sign-in tasks do.
package i0;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    private final Object result;
    private boolean complete;
    private final List<e_2> listeners = new ArrayList<>();

    public g_2(Object result) {
        this(result, false);
    }

    public g_2(Object result, boolean later) {
        this.result = result;
        complete = !later;
        if (later) {
            new Handler(Looper.getMainLooper()).post(() -> {
                complete = true;
                for (e_2 listener : listeners)
                    listener.a(this);
            });
        }
    }

    public g_2 c(e_2 listener) {
        if (complete)
            listener.a(this);
        else
            listeners.add(listener);
        return this;
    }

    public boolean n() {
        return complete;
    }

    public Object k() {
        if (!complete)
            throw new IllegalStateException("task is not complete");
        return result;
    }

    public g_2 f(f_2 listener) {
        listener.e(result);
        return this;
    }
}
