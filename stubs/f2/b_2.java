// Stand-in for the item that a suspended list step keeps across its suspension (renamed); nothing of it is used.
package f2;

public class b_2 {
}
