// Stand-in for the games service's task success listener.
package i0;

public interface f_2 {
    void e(Object result);
}
