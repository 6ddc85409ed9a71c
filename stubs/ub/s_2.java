// Stand-in for Firebase's ComponentContainer as the app names it (renamed): the served interface.
package ub;

import com.google.firebase.components.ComponentContainer;

public interface s_2 extends ComponentContainer {
}
