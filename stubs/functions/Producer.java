// Stand-in for the Kotlin stdlib's Function0 (renamed): a value made on demand.
package functions;

public interface Producer {
    Object invoke();
}
