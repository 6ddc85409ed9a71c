// Stand-in for a renamed Firebase interface: the components of a registrar.
package ub;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface d_2 {
    List d(ComponentRegistrar registrar);
}
