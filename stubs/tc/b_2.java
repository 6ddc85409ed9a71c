// Stand-in for a renamed event type.
package tc;

public class b_2 {
}
