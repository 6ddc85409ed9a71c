// Stand-in for connect-client's GetChangesResponse parcelable (renamed): holds the parsed message.
package change;

import androidx.health.platform.client.proto.e2_2;

public final class ChangesResponse {
    public final e2_2 message;

    public ChangesResponse(e2_2 message) {
        this.message = message;
    }
}
