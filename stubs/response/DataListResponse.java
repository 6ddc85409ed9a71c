// Stand-in for connect-client's ReadDataRangeResponse parcelable (renamed): holds the parsed message.
package response;

import androidx.health.platform.client.proto.b2_2;

public final class DataListResponse {
    public final b2_2 message;

    public DataListResponse(b2_2 message) {
        this.message = message;
    }
}
