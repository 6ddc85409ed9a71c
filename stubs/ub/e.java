// Stand-in for Firebase's ComponentFactory (renamed): o creates a component from its container.
package ub;

public interface e {
    Object o(s_2 container);
}
