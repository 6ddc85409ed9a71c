// Stand-in for a FIDO library exception (renamed): a string that ServiceSpec.parse does not know.
package credential;

public final class ServiceSpecException extends Exception {
    public ServiceSpecException(String value) {
        super(value + " is not supported");
    }
}
