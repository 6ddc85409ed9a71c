// Stand-in for a renamed failure callback interface.
package r7;

public interface g_2 {
    void f(Exception e);
}
