// Stand-in for Tink's Key (renamed): a key with its parameters.
package p9;

public abstract class tb_2 {
}
