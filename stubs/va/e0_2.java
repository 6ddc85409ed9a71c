// Stand-in for Tink's Serialization interface (renamed): a key or parameters in serialized form.
package va;

public interface e0_2 {
}
