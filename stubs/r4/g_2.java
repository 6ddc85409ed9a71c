// Stand-in for a renamed callback interface: answers whether five int arguments are handled.
package r4;

public interface g_2 {
    boolean a(int i, int i2, int i3, int i4, int i5);
}
