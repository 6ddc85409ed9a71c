// Stand-in for Firebase's transport transformer interface (renamed): maps one value to another.
package functions;

public interface Transformer {
    Object apply(Object value);
}
