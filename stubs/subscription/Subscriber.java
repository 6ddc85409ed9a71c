// Stand-in for a sessions library's subscriber (renamed); only its type is used.
package subscription;

public interface Subscriber {
}
