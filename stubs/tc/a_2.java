// Stand-in for a renamed event handler interface.
package tc;

public interface a_2 {
    void e(b_2 event);
}
