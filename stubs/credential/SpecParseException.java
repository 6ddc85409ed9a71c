// Stand-in for a FIDO library exception (renamed): a string that SpecFactory.create does not know.
package credential;

public final class SpecParseException extends Exception {
    public SpecParseException(String value) {
        super(value + " is not supported");
    }
}
