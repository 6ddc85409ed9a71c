// Stand-in for connect-client's ReadDataResponse parcelable (renamed): holds the parsed message.
package response;

import androidx.health.platform.client.proto.x1_2;

public final class DataResponse {
    public final x1_2 message;

    public DataResponse(x1_2 message) {
        this.message = message;
    }
}
