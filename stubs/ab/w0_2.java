// Stand-in for Tink's KeyData.KeyMaterialType proto enum (renamed), with the one constant used.
package ab;

public enum w0_2 {
    SYMMETRIC
}
