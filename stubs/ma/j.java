// Stand-in for Tink's Parameters (renamed): what a key is for, without its secret.
package ma;

public abstract class j {
}
