package app.provider;

/**
 * The result of an IndexedProvider index that has no value of its own: it carries which result it
 * is.
 */
public final class IndexedResult {
    public final int kind;

    public IndexedResult(int kind) {
        this.kind = kind;
    }
}
