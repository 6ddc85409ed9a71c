// Stand-in for connect-client's error status factory (renamed): hands on to the served ErrorStatus.create.
package mapping;

import androidx.health.platform.client.error.ErrorStatus;

public final class ProtoMapper {
    public static ErrorStatus fromValues(int code, String message) {
        return ErrorStatus.create(code, message);
    }
}
