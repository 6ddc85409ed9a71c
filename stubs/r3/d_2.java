// Stand-in for a media library's ImageDecoderException (renamed): an image failed to decode.
package r3;

public class d_2 extends Exception {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }

    public d_2(Throwable cause) {
        super(cause);
    }
}
