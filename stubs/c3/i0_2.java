// Stand-in for a media library's ParserException (renamed): data that could not be parsed.
package c3;

import java.io.IOException;

public class i0_2 extends IOException {
    public i0_2(String message) {
        super(message);
    }
}
