// Stand-in for connect-client's get-changes-token response message (renamed): parses with the served ResponseProto.GetChangesTokenResponse.
package androidx.health.platform.client.proto;

public final class f2_2 {
    public final ResponseProto.GetChangesTokenResponse proto;

    private f2_2(ResponseProto.GetChangesTokenResponse proto) {
        this.proto = proto;
    }

    public static f2_2 r(byte[] bytes) throws InvalidProtocolBufferException {
        return new f2_2(ResponseProto.GetChangesTokenResponse.parseFrom(bytes));
    }
}
