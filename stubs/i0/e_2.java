// Stand-in for the games service's task completion listener.
package i0;

public interface e_2 {
    void a(g_2 task);
}
