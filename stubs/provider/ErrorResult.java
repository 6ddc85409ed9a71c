// Stand-in for a provider client's failed result (renamed): an error code and its message.
package provider;

public final class ErrorResult implements Result {
    public final int code;
    public final String message;

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
