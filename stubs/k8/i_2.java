// Stand-in for a small holder class (renamed) used here as Tink's SecretBytes: b holds the secret (kind 5).
package k8;

public final class i_2 {
    public final Object b;

    public i_2(Object value, int kind) {
        b = value;
    }
}
