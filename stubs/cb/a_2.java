// Stand-in for Tink's Bytes (renamed): an immutable copy of a byte array.
package cb;

public final class a_2 {
    private final byte[] data;

    private a_2(byte[] data) {
        this.data = data;
    }

    public static a_2 a(byte[] data) {
        return new a_2(data.clone());
    }

    public byte[] b() {
        return data.clone();
    }
}
