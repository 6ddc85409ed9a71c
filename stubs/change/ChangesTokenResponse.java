// Stand-in for connect-client's GetChangesTokenResponse parcelable (renamed): holds the parsed message.
package change;

import androidx.health.platform.client.proto.f2_2;

public final class ChangesTokenResponse {
    public final f2_2 message;

    public ChangesTokenResponse(f2_2 message) {
        this.message = message;
    }
}
