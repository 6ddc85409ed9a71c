// Stand-in for a FIDO library exception (renamed): a string that ParsedSpec.parse does not know.
package credential;

public final class SpecException extends Exception {
    public SpecException(String value) {
        super(value + " is not supported");
    }
}
