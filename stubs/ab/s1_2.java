// Stand-in for Tink's OutputPrefixType proto enum (renamed): constants in the order of their numbers.
package ab;

public enum s1_2 {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    // getNumber
    public int b() {
        return ordinal();
    }
}
